/*
 * View model behind ReflectionActivity that starts the save and member-loading requests and passes
 * their results to collector objects. Both requests read session values at call time,
 * saveReflection through AppUtils and loadMembers from preferences. Each call starts a new
 * collection in viewModelScope, which is cancelled when the view model is cleared. The activity
 * observes centreState, saveState and formState.
 */
package au.com.dortelio.ui.reflections.addreflection

import app.sync.saveReflection
import app.action.ReflectionLoadCollector
import app.action.ReflectionRefreshCollector
import app.error.ApiError
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.ReflectionModel
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.sync.ReflectionJsonBuilder
import app.sync.TimeSheetRepository
import app.model.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class ReflectionViewModel @Inject constructor(
    private val reflectionRepository: ReflectionJsonBuilder,
    private val timeSheetReportRepository: TimeSheetRepository
) : BaseViewModel() {

    /**
     * Exposes the repository's scope flow directly; the activity observes it with the centre
     * callback.
     */
    val centreState = reflectionRepository.scope

    val mutableSaveState = MutableSharedFlow<RequestOptions>()
    val saveState = mutableSaveState

    /**
     * Starts with selected = true, and the activity observes it as formState.
     */
    val mutableFormState = MutableStateFlow(RequestOptions(selected = true))
    val formState = mutableFormState

    fun saveReflection(
        reflectionModel: ReflectionModel?,
        memberIds: ArrayList<String>?,
        isHideAttendee: Boolean,
        aboriginal: List<OutComeModel>,
        mediaModels: List<MediaModel>?,
        vararg args: String
    ) {
        val id = AppUtils.getUserId()
        val cid = AppUtils.getCentreId()
        val ukey = AppUtils.getUserToken()
        val name = AppUtils.getCentreName()
        val staffName = AppUtils.getStaffName()
        val centreAlias = AppUtils.getCentreAlias()
        // The vararg strings are spread through to the repository unchanged, so their order must
        // match what the activity passes.
        reflectionRepository.saveReflection(
            reflectionModel,
            cid,
            id,
            ukey,
            name,
            staffName,
            centreAlias,
            isHideAttendee,
            memberIds,
            aboriginal,
            mediaModels,
            *args
        )
            .flowOn(Dispatchers.IO)
            .onEach { ReflectionLoadCollector(this)(it as ApiError) }
            .launchIn(viewModelScope)
    }

    fun loadMembers() {
        val pf = AppHelper.prefs
        // A null prefs object or a missing key falls back to an empty string rather than null.
        val cid = pf?.getString("pref_centre_id", "") ?: ""
        val id = pf?.getString("pref_user_id", "") ?: ""
        val ukey = pf?.getString("pref_user_tkn", "") ?: ""

        // Unlike saveReflection, no flowOn is applied, so the upstream runs on viewModelScope's
        // main dispatcher unless the repository switches context itself.
        timeSheetReportRepository.fetchRecords(cid, id, ukey)
            .onEach { ReflectionRefreshCollector(this)(it as ApiError) }
            .launchIn(viewModelScope)
    }
}
