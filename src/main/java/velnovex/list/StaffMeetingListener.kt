/*
 * Refetches the staff meeting list when the user pulls to refresh and when a launched activity
 * returns an OK result.
 */
package velnovex.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.animation.CameraSupplier
import app.binding2.ListRefreshBinding
import app.listener.ActionListener
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity

class StaffMeetingListener(
    val activity: StaffMeetingActivity
) : CameraSupplier, ActionListener {

    /**
     * Hides the spinner at once rather than when the fetch finishes; the binding must be a
     * ListRefreshBinding or this throws.
     */
    override fun onRefresh() {
        (activity.binding as ListRefreshBinding).refreshLayout.isRefreshing = false
        activity.viewModel.fetchMeetings()
    }

    override fun onActivityResult(result: Any?) {
        val res = result as ActivityResult
        if (res.resultCode == Activity.RESULT_OK && res.resultCode == Activity.RESULT_OK) {
            activity.viewModel.fetchMeetings()
        }
    }
}
