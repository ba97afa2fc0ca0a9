package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.IntentExtras
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity

/**
 * Told the result of a screen that [target] started; [kind] 24: the card editor of the board
 * details screen, whose board is loaded again when a card was saved; 25: the camera of a form's
 * file field, whose picked files become the field's attachments (kept in the field's tag, their
 * count in its text).
 */
class ResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            24 -> (target as BoardDetailsActivity).loadBoardDetails()
            25 -> {
                val activity = target as FormDetailsActivity
                val data = result.data ?: return
                val files = IntentExtras.getInjuryMedia(data) as ArrayList<*>? ?: ArrayList<Any>()
                activity.constraintLayout?.tag = files
                activity.childrenText?.text = files.size.toString()
            }
        }
    }
}
