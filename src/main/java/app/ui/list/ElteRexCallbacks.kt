/*
 * Routes the activity's refresh and result events to loadHazardLogs, and a returned activity
 * result triggers a reload only when it is RESULT_OK.
 */
package app.ui.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.animation.CameraSupplier
import androidx.activity.result.ActivityResultCallback
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel

class ElteRexCallbacks(private val activity: ElteRexActivity) :
    ActivityResultCallback<ActivityResult>, CameraSupplier {
    override fun onRefresh() = with(activity) {
        // The spinner is cleared before reloading, so the pull indicator does not wait for the
        // load.
        binding.refreshLayout.isRefreshing = false
        viewModel.loadHazardLogs()
    }

    override fun onActivityResult(result: ActivityResult) = with(activity) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadHazardLogs()
        }
    }
}
