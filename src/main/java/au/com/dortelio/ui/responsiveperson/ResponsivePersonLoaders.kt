package au.com.dortelio.ui.responsiveperson

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.LoadUserFromJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The responsible-person card's loads (ResponsivePersonFragment, ResponsivePersonObserver).
 */

/** The UV info of the centre's location (ReportRepository3.fetchReports) into results. */
fun ResponsiveViewModel.getSession(centreId: String, location: String) {
    session.fetchReports(centreId, location)
        .onEach { handleResult(results, it as ApiError) }
        .launchIn(viewModelScope)
}

/** The centre's responsible person on duty (staff/responsibleperson) into events. */
fun ResponsiveViewModel.getUserInformation(userId: String, token: String, centreId: String) {
    flow<ApiError> { LoadUserFromJson(repository, userId, centreId, token).run(this) }
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(events, it) }
        .launchIn(viewModelScope)
}
