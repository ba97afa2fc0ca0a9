package au.com.dortelio.ui.galneza

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.sync.CasualDetailUseCase
import app.error.ApiError
import app.sync.FragmentComponent
import app.sync.injuryImageRenderer
import app.sync.injuryLoader
import app.galneza.parentsLoader
import app.sync.ReportRepository
import app.sync.ServiceContext
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import flows.BlockFlow
import flows.OnEachFlow as ActionFlow
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import app.dortelio.helper.AppHelper
import app.galneza.GalneZaFirstFetch
import app.galneza.GalneZaSecondFetch
import app.galneza.GalneZaThirdFetch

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
    val _reportEvents = MutableSharedFlow<RequestOptions>()
    val reportEventsFlow = _reportEvents

    /**
     * Starts in the loading state, so the screen shows progress before the first result.
     */
    val _uiStateFlow = MutableStateFlow(RequestOptions(enabled = true))
    val uiState = _uiStateFlow

    val _navigationEvents = MutableSharedFlow<RequestOptions>()
    val navigationEventsFlow = _navigationEvents

    /** The loaded report (navigationEventsFlow), as the first fetch's results reach it. */
    val reportResult get() = _navigationEvents

    /** The result of saving the report (reportEventsFlow), as the second fetch's results reach it. */
    val galneZa get() = _reportEvents

    /** The tagged child's parents (uiState), as the third fetch's results reach it. */
    val downloadedPdfFile get() = _uiStateFlow

    /**
     * Missing preferences or keys give empty strings, so the request still goes out instead of
     * failing here.
     */
    fun submitReport(reportId: String) {
        // Runs the report request on the IO dispatcher and passes each result back to this view model.
        ActionFlow(
            BlockFlow<ApiError> {
                injuryLoader(
                    FragmentComponent(injuryRepository.api),
                    centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                    location = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                    image = AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
                    id = reportId
                )
            }.flowOn(Dispatchers.IO),
            GalneZaFirstFetch(this@GalneZaViewModel)
        ).launchIn(viewModelScope)
    }

    /**
     * Loads the parents of the child the report is for, for the parent-notified field's list.
     */
    fun loadInjuriesForChild(childId: String) {
        ActionFlow(
            BlockFlow<ApiError> {
                parentsLoader(
                    injuryRepository.api,
                    childId,
                    AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                )
            }.flowOn(Dispatchers.IO),
            GalneZaThirdFetch(this@GalneZaViewModel)
        ).launchIn(viewModelScope)
    }

    /**
     * Uploads the signatures (the RP one only when given) and the media, then adds the report, or
     * updates it in edit mode.
     */
    fun saveGalneZa(
        isEditMode: Boolean,
        witnessSignature: Bitmap,
        staffSignature: Bitmap,
        rpSignature: Bitmap?,
        mediaList: ArrayList<MediaModel>,
        injury: InjuryModel
    ) {
        ActionFlow(
            BlockFlow<ApiError> {
                injuryImageRenderer(
                    rpSignature,
                    mediaList,
                    reportApi,
                    AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
                    injury,
                    witnessSignature,
                    staffSignature,
                    !isEditMode
                )
            }.flowOn(Dispatchers.IO),
            GalneZaSecondFetch(this@GalneZaViewModel)
        ).launchIn(viewModelScope)
    }
}
