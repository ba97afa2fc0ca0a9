package app.incident.list

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.ActivityHost
import app.sync.fetchInjuries
import app.ui.applyResult
import au.com.dortelio.ui.injurylist.IncidentListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Forwards the API error into this view model's state via applyResult.
 */
internal suspend fun IncidentListViewModel.incidentListLoad(it: ApiError) {

    applyResult(this, state, it)
}

/**
 * Loads the centre's incident reports with status ("unsigned", "signed", "draft" or "all") into
 * this view model's state.
 */
fun IncidentListViewModel.sendData(centreId: String, userId: String, token: String, status: String) {
    ActivityHost(repository.api).fetchInjuries(centreId, token, userId, status)
        .flowOn(Dispatchers.IO)
        .onEach { incidentListLoad(it) }
        .launchIn(viewModelScope)
}
