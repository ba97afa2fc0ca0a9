/*
 * Handles clicks in ReflectionActivity: type 0 opens media editing with the current media, and
 * other types open learning outcome tagging with the current tags. Each screen is started through
 * the activity's own launcher, so its result returns to that launcher's callback.
 */
package app.action

import android.content.Intent
import android.view.View
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity

class ReflectionClickListener(private val activity: ReflectionActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val intent = Intent(activity, EditMediaActivity::class.java)
                // Lets the media editor offer video as well.
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", activity.mediaModels)
                activity.mediaLauncher.launch(intent)
            }

            else -> {
                val intent = Intent(activity, LearningOutcomeActivity::class.java)
                intent.putExtra("intent_upload_type", 1)
                // Key names differ from field names: tagId goes under the learning key and staffId
                // under the nqs key. ReflectionResultCallback reads the same keys back into the
                // same fields.
                intent.putExtra("intent_upload_tagging_learning", activity.tagId)
                intent.putExtra("intent_upload_tagging_nqs", activity.staffId)
                intent.putExtra("intent_upload_tagging_theorists", activity.attachment)
                intent.putExtra("intent_upload_tagging_mtop", activity.mtopOutcome)
                intent.putExtra("intent_upload_tagging_qld", activity.kindergartenOutcome)
                intent.putExtra("intent_upload_tagging_aboriginal", activity.outcomeModels)
                intent.putExtra("intent_upload_tagging_aboriginal", activity.outcomeModels)
                // Marks the tagging screen as opened from a reflection.
                intent.putExtra("intent_upload_is_reflection", true)
                activity.tagLauncher.launch(intent)
            }
        }
    }
}
