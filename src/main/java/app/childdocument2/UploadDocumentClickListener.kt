/*
 * Routes clicks on the child document upload screen by the fixed action code: 0 opens a date
 * picker on the clicked field starting at today, 1 clears the subject input, 2 opens the camera
 * into the activity's media list, and any other code discards every picked media item.
 */
package app.childdocument2

import android.view.View
import android.widget.EditText
import app.binding2.CommentInputBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import java.util.Date

class UploadDocumentClickListener(
    private val activity: UploadChildDocumentActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A null or non-EditText view makes this cast throw.
                val editText = view as EditText
                AppHelper.showDatePicker(
                    activity,
                    editText,
                    Date(),
                    null,
                    true,
                    false,
                    false,
                    null
                )
            }

            1 -> {
                val binding = activity.binding as CommentInputBinding
                binding.subjectInput.text?.clear()
            }

            2 -> {
                AppHelper.openCamera(activity, activity.mediaLauncher, activity.medias, false, true, true)
            }

            else -> {
                // The preview is redrawn after clearing so that it shows the emptied list.
                activity.medias.clear()
                activity.updateMediaPreview()
            }
        }
    }
}
