/*
 * Holds the state of the medication detail screen and launches its loads and saves.
 * loadMedications reads the centre, user and token from stored preferences, and every value from
 * the loading flow replaces the StateFlow that the activity observes. saveAdministration gathers
 * user details through AppUtils helpers and forwards each result of the repository's save flow as
 * a one-off event on a SharedFlow. Both collections run in viewModelScope and stop when the view
 * model is cleared.
 */
package au.com.dortelio.ui.medicationdetail

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.AdministeredModel
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils.getCentreAliasPath
import app.dortelio.helper.AppUtils.getFullName
import app.dortelio.helper.AppUtils.getUserId
import app.dortelio.helper.AppUtils.getUserToken
import app.dortelio.helper.AppUtils.getUserType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.AttendanceSubmitter
import app.sync.ReportRepository3
import state.ViewState
import app.medication.MedicationDetailEvent
import app.medication.loadMedicationDetails
import app.medication.saveAdministration

@HiltViewModel
class MedicationDetailViewModel @Inject constructor(
        private val repository: AttendanceSubmitter,
        private val apiService: ReportRepository3
) : BaseViewModel() {

    /**
     * Starts as loading with no extra, so observers that wait for a list ignore it until the first
     * result.
     */
    private val _state = MutableStateFlow(ViewState(isLoading = true))
    val state: StateFlow<ViewState> = _state

    /** The records' state under the names the fetch and update helpers give it. */
    val detailState get() = _state
    /**
     * Both aliases return this same flow, so a write under either name changes the state the
     * activity sees.
     */
    val mutableState get() = _state

    /**
     * Has no replay or buffer: emit waits for current collectors, and an event emitted while
     * nobody collects is lost.
     */
    private val _events = MutableSharedFlow<MedicationDetailEvent>()
    val events: SharedFlow<MedicationDetailEvent> = _events


    /**
     * Missing preferences become empty strings. Each call starts a new collection without
     * cancelling the earlier ones, so overlapping loads all write to the state and the latest
     * emission wins.
     */
    fun loadMedications(injuryChild: String) {
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val userTkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        apiService.loadMedicationDetails(centreId, userId, userTkn, injuryChild)
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Signature bitmaps may be null and are passed through unchanged, together with the caller's
     * parent and admin-check flags.
     */
    fun saveAdministration(
            medicationId: String,
             admin: AdministeredModel,
             isParent: Boolean,
             isAdminCheck:Boolean,
             signImgNurse: Bitmap?,
             signImgWitness: Bitmap?,
             signParentImg: Bitmap?
    ) {
        val userId = getUserId()
        val userTkn = getUserToken()
        val userType = getUserType()
        val fullName = getFullName()
        val centreAliasPath = getCentreAliasPath()
        repository.saveAdministration(
                centreAliasPath,
                userId,
                userTkn,
                fullName,
                medicationId,
                admin,
                isParent,
                isAdminCheck,
                signImgNurse,
                signImgWitness,
                signParentImg,
                userType
        )
            .onEach { _events.emit(it) }
            .launchIn(viewModelScope)
    }
}
