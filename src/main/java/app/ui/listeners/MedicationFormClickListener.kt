/*
 * Handles taps on the medication form, with kind selecting the action. Kinds 0, 1 and 5 open
 * AppHelper's date picker. Kinds 2 and 3 call the activity's own showDatePicker with the tapped
 * view. Kind 4 opens the media editor, and any other kind adds an administer row.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.EditText
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import app.binding2.FormLayoutBinding
import app.dortelio.helper.AppHelper
import java.util.Date

class MedicationFormClickListener(
    private val activity: MedicationFormActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            // Kind 0 targets editText2 from the form binding rather than the tapped view, and
            // passes the current Date where kinds 1 and 5 pass null.
            AppHelper.showDatePicker(activity, (activity.binding as FormLayoutBinding).editText2, Date(), null, true, true, false, null)
            return
        }
        if (kind == 1) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            // The tapped view is cast to EditText, so attaching this kind to any other view throws
            // ClassCastException.
            AppHelper.showDatePicker(activity, view as EditText, null, null, false, true, false, null)
            return
        }
        if (kind == 2) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            activity.showDatePicker(view)
            return
        }
        if (kind == 3) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            activity.showDatePicker(view)
            return
        }
        if (kind == 4) {
            val launcher = activity.mediaPickerLauncher
            val mediaList = activity.mediaList
            // The activity's current mediaList is sent as the selected media, with video enabled,
            // and the result returns through mediaPickerLauncher's registered callback.
            launcher.launch(
                Intent(
                    activity,
                    EditMediaActivity::class.java
                ).putExtra("intent_camera_show_video", true)
                    .putExtra("intent_camera_media_selected", mediaList)
            )
            return
        }
        if (kind == 5) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            AppHelper.showDatePicker(activity, view as EditText, null, null, false, true, false, null)
            return
        }
        val offset = MedicationFormActivity.DEFAULT_OFFSET
        activity.addAdministerRow(true)
    }
}
