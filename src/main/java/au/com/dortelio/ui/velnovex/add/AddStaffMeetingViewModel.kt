/*
 * Runs staff meeting saves for AddStaffMeetingActivity through two ContextHolder repositories, one
 * for creating and one for updating. Each overload adds the current user's token, name, centre,
 * id, staff type and centre alias path to the form data. It then collects the repository's result
 * flow in viewModelScope, with the upstream work on Dispatchers.IO. Each emission goes to
 * StaffMeetingFetchCoroutine or StaffMeetingRefreshCoroutine along with this view model. The
 * activity observes each repository's flow directly and watches saves through events, exposed
 * read-only as saveFlow.
 */
package au.com.dortelio.ui.velnovex.add

import app.sync.addStaffMeeting
import app.sync.updateStaffMeeting
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import app.ui.BaseViewModel
import app.model.RequestOptions
import app.velnovex.add.StaffMeetingFetchCoroutine
import app.velnovex.add.StaffMeetingRefreshCoroutine
import app.sync.ContextHolder
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddStaffMeetingViewModel @Inject constructor(
    val meetingRepo: ContextHolder,
    val staffRepo: ContextHolder,
) : BaseViewModel() {

    val meetingFlow = meetingRepo.flow
    val staffFlow = staffRepo.flow
    /**
     * It has no replay or buffer, so a value emitted while nothing is collecting is lost.
     */
    val events = MutableSharedFlow<RequestOptions>()
    val saveFlow: SharedFlow<RequestOptions> = events

    /** The save state, under the name the save's collectors report to. */
    val mutableSave: MutableSharedFlow<RequestOptions> get() = events

    /**
     * Creates a meeting; the vararg holds the form strings in the order the activity passes them.
     */
    fun saveMeeting(medias: List<MediaModel>, staffs: List<UserModel>, vararg data: String) {
        meetingRepo.addStaffMeeting(
            medias,
            AppUtils.getUserToken(),
            AppUtils.getUserFullName(),
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getStaffType(),
            AppUtils.getCentreAliasPath(),
            staffs,
            *data
        ).flowOn(Dispatchers.IO).onEach { StaffMeetingFetchCoroutine(this, it) }.launchIn(viewModelScope)
    }

    /**
     * Updates a meeting; the staff type comes from the "pref_staff_type" preference, which is ""
     * when missing, not from AppUtils.getStaffType().
     */
    fun saveMeeting(meetingId: String, staffs: List<UserModel>, nextMeeting: String?, medias: List<MediaModel>?, vararg data: String) {
        staffRepo.updateStaffMeeting(
            medias,
            AppUtils.getUserToken(),
            AppUtils.getUserFullName(),
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppHelper.prefs?.getString("pref_staff_type", "") ?: "",
            AppUtils.getCentreAliasPath(),
            meetingId,
            staffs,
            nextMeeting,
            *data
        ).flowOn(Dispatchers.IO).onEach { StaffMeetingRefreshCoroutine(this, it) }.launchIn(viewModelScope)
    }
}
