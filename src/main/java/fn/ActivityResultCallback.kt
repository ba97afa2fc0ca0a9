package fn

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.adapter.IntentExtras
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity

/**
 * Told the result of a screen that [target] started; [kind] 18: the media editor of the board
 * card screen, whose chosen media become the card's media.
 */
class ActivityResultCallback(private val kind: Int, private val target: Any) :
    androidx.activity.result.ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val activity = target as AddBoardCardActivity
        val data = result.data ?: return
        val media = IntentExtras.getInjuryMedia(data) as ArrayList<MediaModel>? ?: return
        activity.mediaList = media
        activity.binding.actionText.text = media.size.toString()
    }
}
