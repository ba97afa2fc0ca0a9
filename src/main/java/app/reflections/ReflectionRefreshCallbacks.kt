/*
 * Reloads the staff reflections list after a pull-to-refresh or a result from a launched screen,
 * using the fragment's binding and view model.
 */
package app.reflections

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.animation.CameraSupplier
import app.ui.ActionListener

class ReflectionRefreshCallbacks(
    val fragment: StaffReflectionsFragment,
) : ActionListener<ActivityResult>, CameraSupplier {

    override fun onRefresh() {
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.loadReflections()
    }

    override fun onResult(result: ActivityResult) {
        // A cancelled or failed result leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.loadReflections()
        }
    }
}
