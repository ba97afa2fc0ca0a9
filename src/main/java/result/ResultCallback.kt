package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity

/**
 * Told the result of a screen that [target] started; [kind] 24: the card editor of the board
 * details screen, whose board is loaded again when a card was saved.
 */
class ResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 24 && result.resultCode == Activity.RESULT_OK) {
            (target as BoardDetailsActivity).loadBoardDetails()
        }
    }
}
