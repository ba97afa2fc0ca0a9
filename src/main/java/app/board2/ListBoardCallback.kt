/*
 * Reloads boards on a ListBoardActivity when a launched activity returns RESULT_OK and when the
 * user pulls to refresh.
 */
package app.board2

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.animation.CameraSupplier
import au.com.dortelio.ui.board.listboard.ListBoardActivity

class ListBoardCallback(val activity: ListBoardActivity) : CameraSupplier, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, including a cancel, leaves the list as it is.
        if (result.resultCode == RESULT_OK){
            activity.loadBoards()
        }
    }

    override fun onRefresh() {
        // The spinner is cleared before loadBoards is called, not when the load finishes.
        activity
.binding.refreshLayout.isRefreshing = false
        activity.loadBoards()
    }
}
