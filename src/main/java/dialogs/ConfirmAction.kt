package dialogs

import android.content.DialogInterface
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity

/**
 * A dialog's confirm button, its action picked by [kind]: kind 2 goes on with saving the staff
 * meeting in [target] after the upload message ([cancellable]: the dialog also had a cancel
 * button).
 */
class ConfirmAction(
    @JvmField val cancellable: Boolean,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> (target as AddStaffMeetingActivity).saveMeetingFromForm()
        }
        dialog.dismiss()
    }
}
