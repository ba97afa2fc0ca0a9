/*
 * Loads one child's summary from ReportRepository and exposes the latest result as a StateFlow
 * that starts as a loading UiState. Each call reads the centre, user and token from shared
 * preferences at that moment, using empty strings when they are missing. It runs the repository
 * flow on the IO dispatcher and writes every emission into the state until viewModelScope is
 * cleared.
 */
package au.com.dortelio.ui.branotor.list

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.ReportRepository
import state.UiState

class BranoTorViewModel(val repository: ReportRepository) : BaseViewModel() {

    val mutableState = MutableStateFlow(UiState(isLoading = true))
    val state: StateFlow<UiState> = mutableState

    fun loadSummary(childId: String) {
        repository.loadSummary(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            uniqueId = childId
        )
            .flowOn(Dispatchers.IO)
            .onEach { mutableState.value = it }
            .launchIn(viewModelScope)
    }
}
