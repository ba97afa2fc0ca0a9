package au.com.dortelio.ui.galneza

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.sync.CasualDetailUseCase
import app.sync.InjuryLoader
import app.sync.ReportRepository
import app.sync.ServiceContext
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import flows.BlockFlow
import app.holder.ActionFlow
import app.dortelio.helper.AppHelper
import app.galneza.GalneZaFirstFetch

/**
 * CheckResult warnings are suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class GalneZaViewModel(
    val reportApi: ServiceContext,
    val reportLocalStore: CasualDetailUseCase,
    val injuryRepository: ReportRepository
) : BaseViewModel() {

    /**
     * With no replay, events emitted while nothing collects are dropped, not queued.
     */
    val _reportEvents = MutableSharedFlow<GalneZaState>()
    val reportEventsFlow = _reportEvents

    /**
     * Starts in the loading state, so the screen shows progress before the first result.
     */
    val _uiStateFlow = MutableStateFlow(RequestOptions(enabled = true))
    val uiState = _uiStateFlow

    val _navigationEvents = MutableSharedFlow<GalneZaNavigationEvent>()
    val navigationEventsFlow = _navigationEvents

    /**
     * Missing preferences or keys give empty strings, so the request still goes out instead of
     * failing here.
     */
    fun submitReport(reportId: String) {
        // Runs the report request on the IO dispatcher and passes each result back to this view model.
        ActionFlow(
            BlockFlow(
                InjuryLoader(
                    injuryRepository,
                    AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
                    reportId,
                    null
                )
            ).flowOn(Dispatchers.IO),
            GalneZaFirstFetch(this@GalneZaViewModel)
        ).launchIn(viewModelScope)
    }

}
