/*
 * Reloads the activity's incident reports for its current child on pull-to-refresh and when a
 * launched activity returns RESULT_OK; other result codes change nothing.
 */
package app.melrario

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel

import app.binding2.SpinnerListBinding

class MelraRioListener(activity: MelraRioReportsActivity) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    val activity: MelraRioReportsActivity = activity

    /**
     * The refresh indicator is cleared right after the load is started, not when the load
     * finishes.
     */
    override fun onRefresh() {
        (activity.viewModel as MelraRioReportsViewModel).loadIncidentReports(activity.childId)
        (activity.getBinding() as SpinnerListBinding).refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (activity.viewModel as MelraRioReportsViewModel).loadIncidentReports(activity.childId)
        }
    }
}
