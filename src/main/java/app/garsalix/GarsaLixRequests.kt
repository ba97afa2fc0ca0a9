package app.garsalix

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.report.daily.getDailyInfo
import au.com.dortelio.ui.garsalix.GarsaLixViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the daily information of every room into uiState and the centre's rooms ("All" first)
 * into events.
 */
fun GarsaLixViewModel.loadData(centreId: String, userId: String, token: String) {
    useCase.getDailyInfo(centreId, userId, token, "all", false)
        .onEach { reportUiError(it) }
        .launchIn(viewModelScope)
    repository.syncReports(centreId, userId, token, true)
        .onEach { reportEventError(it as ApiError) }
        .launchIn(viewModelScope)
}
