package app.board2

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import app.animation.CameraSupplier
import app.listener.ActionListener
import au.com.dortelio.ui.board.listboard.ListBoardActivity

class ListBoardCallback(val activity: ListBoardActivity) : CameraSupplier, ActionListener {
    /**
     * Boards reload only when the launched screen returns RESULT_OK. Any other result changes
     * nothing.
     */
    override fun accept(result: Any?) {
        result as ActivityResult
        val defaultPosition = ListBoardActivity.defaultPosition
        if (result.resultCode == RESULT_OK){
            activity.loadBoards()
        }
    }

    /**
     * The refresh indicator is cleared at once rather than after the reload.
     */
    override fun onRefresh() {
        val defaultPosition = ListBoardActivity.defaultPosition
        activity.binding.refreshLayout.isRefreshing = false
        activity.loadBoards()
    }
}
