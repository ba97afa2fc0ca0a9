/*
 * Handles a dialog button click by dismissing the dialog and, only when built with confirm true,
 * running the submit action of the activity that kind selects. Each branch casts the BaseActivity
 * to one specific activity class, so the activity passed in must match kind or the cast throws
 * ClassCastException.
 */
package app.dialog

import android.content.DialogInterface
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import au.com.dortelio.ui.upload.UploadActivity

class DialogConfirmListener(
    private val confirm: Boolean,
    private val activity: BaseActivity<*>,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Kind 0 calls AddPrivateNoteActivity, 1 AddMessageActivity, 2 AddStaffMeetingActivity,
        // and any other value UploadActivity.
        when (kind) {
            0 -> {
                di?.dismiss()
                if (confirm) {
                    (activity as AddPrivateNoteActivity).navigateToLoginScreen() // the note's submit path
                }
            }
            1 -> {
                di?.dismiss()
                if (confirm) {
                    (activity as AddMessageActivity).sendMessage()
                }
            }
            2 -> {
                di?.dismiss()
                if (confirm) {
                    (activity as AddStaffMeetingActivity).saveMeeting()
                }
            }
            else -> {
                // This branch uses !!, so a null dialog throws NullPointerException before
                // submitPost can run.
                di!!.dismiss()
                if (confirm) {
                    (activity as UploadActivity).submitPost()
                }
            }
        }
    }
}
