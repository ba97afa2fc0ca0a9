/*
 * Opens the media editor or the staff tagging screen with the activity's current selection, and
 * each one is started through its own launcher held by the activity.
 */
package messageboard

import android.content.Intent
import android.view.View
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.torrinia.TorriNiaActivity
import java.io.Serializable

/**
 * Opens the media editor (id 0) or the staff tagging screen (any other id) with the current selection.
 */
class AddMessageClickListener(private val activity: AddMessageActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val mediaLauncher = activity.mediaLauncher
                val medias = activity.medias
                val addMessageEditMediaIntent = Intent(activity, EditMediaActivity::class.java).apply {
                    // The editor is told it may show video and gets the current media list, so it
                    // opens with what was already picked.
                    putExtra("intent_camera_show_video", true)
                    putExtra("intent_camera_media_selected", medias as Serializable)
                }
                mediaLauncher.launch(addMessageEditMediaIntent)
            }
            else -> {
                val intent = Intent(activity, TorriNiaActivity::class.java).also {
                    // The current staff list is passed so the tagging screen starts from the
                    // existing tags.
                    it.putExtra("intent_tag_people", activity.staffs)
                }
                activity.fileLauncher.launch(intent)
            }
        }
    }
}
