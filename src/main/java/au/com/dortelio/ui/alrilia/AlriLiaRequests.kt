package au.com.dortelio.ui.alrilia

import androidx.lifecycle.viewModelScope
import app.alrilia.AlriLiaCollector
import app.error.ApiError
import app.sync.LoadSettingsJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The helpful-websites screen's request: the centre's websites go to state.
 */

/** Loads the centre's helpful websites (centres/usefulwebsites). */
fun AlriLiaViewModel.collectSettings(centreId: String, userId: String, token: String) {
    flow<ApiError> { LoadSettingsJob(repository, centreId, userId, token).load(this) }
        .flowOn(Dispatchers.IO)
        .onEach { AlriLiaCollector(it, this) }
        .launchIn(viewModelScope)
}
