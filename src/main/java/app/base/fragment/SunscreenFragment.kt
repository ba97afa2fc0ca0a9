/*
 * Runs a sunscreen report screen: it binds two view-model flows to observers, loads the roster for
 * the selected room on refresh, and calls observeChild when a child row is tapped. onInitFlows
 * attaches sunscreenStatusFlow and sunscreen to SunscreenObserver with kinds 0 and 1, and the kind
 * decides how each result is shown. onLoadingChanged sends roster errors to SunscreenDataLoader,
 * and onItemClick sends child errors to SunscreenReportLoader. Both read the user id, centre id
 * and token from preferences and launch in viewModelScope, so the work is tied to the view model's
 * lifetime rather than the view's.
 */
package app.base.fragment

import app.error.ApiError

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import flows.OnEachFlow as ResultHandlerFlow
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import java.util.Date

@AndroidEntryPoint
class SunscreenFragment : BaseHiltFragment(), ItemClickListener {
    private val viewModel: SunscreenViewModel by viewModels()

    override fun onInitFlows() {
        // Kind 0 reads each value as an AttendancesResult and rebuilds the list adapter.
        viewModel.sunscreenStatusFlow.asLiveData().observe(this, SunscreenObserver(this, 0))
        // Kind 1 reads each value as a Boolean and shows the recorded message only on true.
        viewModel.sunscreen.asLiveData().observe(this, SunscreenObserver(this, 1))
    }

    override fun onInitObservers() {
        // 0 is View.VISIBLE, so the time layout is shown.
        getNappyTimeLayout().visibility = 0
        // The host must be a ReportActivity, or this cast throws ClassCastException.
        populateRooms(-1, (requireActivity() as ReportActivity).reportList)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val reportModel: ReportModel = item as ReportModel
        // The predicate it <= ' ' strips spaces and control characters from both ends, as
        // String.trim does.
        val mNappyTime: String = getNappyText().text.toString().trim { it <= ' ' }
        // A null prefs object and a missing key both fall back to an empty string.
        val userId = AppHelper.getPrefs()
            ?.getString(
                "pref_user_id",
                ""
            ) ?: ""
        val centreId = AppHelper.getPrefs()
            ?.getString(
                "pref_centre_id",
                ""
            ) ?: ""
        val userToken = AppHelper.getPrefs()
            ?.getString(
                "pref_user_tkn",
                ""
            ) ?: ""
        val centreName = AppHelper.getPrefs()
            ?.getString("pref_centre_name", "") ?: ""
        // Errors from observeChild go to SunscreenReportLoader, which emits them into
        // sunscreenState rather than sunscreenStatus.
        ResultHandlerFlow(
            viewModel.sunscreenSource.observeChild(
                centreId,
                userId,
                userToken,
                centreName,
                reportModel.childId,
                reportModel.childName,
                mNappyTime
            ),
            SunscreenReportLoader(viewModel)
        ).launchIn(viewModel.viewModelScope)
    }

    override fun onLoadingChanged(loading: Boolean) {
        val roomPosition = roomSpinner.selectedItemPosition
        // Stops the refresh indicator before the new roster request is launched.
        getRefreshLayout().isRefreshing = false
        // Spinner position 0 or an empty room list sends "-" in place of a room id; otherwise the
        // position indexes getRooms() directly, so position 2 picks getRooms()[2].
        val classroomId: String = if (roomPosition != 0 && hasRooms()) {
            getRooms()[roomPosition].id
        } else {
            "-"
        }
        // Today's local date in year-month-day form is sent as the roster's sync value.
        val sync = DateFormat.format("yyyy-MM-dd", Date()).toString()
        val userId = AppHelper.getPrefs()
            ?.getString(
                "pref_user_id",
                ""
            ) ?: ""
        val centreId = AppHelper.getPrefs()
            ?.getString(
                "pref_centre_id",
                ""
            ) ?: ""
        val userToken = AppHelper.getPrefs()
            ?.getString(
                "pref_user_tkn",
                ""
            ) ?: ""
        // The lambda casts each error to ApiError and passes it to a new SunscreenDataLoader,
        // which emits it into sunscreenStatus.
        ResultHandlerFlow(
            viewModel.sunscreenRepository.observeRoster(
                centreId,
                userId,
                userToken,
                false,
                sync,
                classroomId,
                null,
                true
            ), { SunscreenDataLoader(viewModel)(it as ApiError) }
        ).launchIn(viewModel.viewModelScope)
    }
}
