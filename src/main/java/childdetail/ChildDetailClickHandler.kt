/*
 * Serves as one dialog button listener for three different dialogs, choosing the action by kind
 * and casting the untyped first, second and third values to what that action needs. Kind 0 records
 * attendance for the daily-info fragment's child with a booking list, kind 1 hands the click to
 * the in-app message manager, and any other kind removes an account row from the settings screen.
 */
package childdetail

import android.app.AlertDialog
import android.content.DialogInterface
import app.account.SettingFragment
import app.binding2.SettingsBinding
import app.account.removeAccount
import au.com.dortelio.domain.model.BookingRoomModel
import com.codegames.swipereveallayout.SwipeRevealLayout
import com.onesignal.inAppMessages.IInAppMessage
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.inAppMessages.internal.onPromptDialogClick

class ClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // The cast on first smart-casts it for first.child; third is the dialog to close
            // afterwards, and a null third skips the dismiss.
            0 -> {
                (first as ChildDailyInfoFragment).childDetailViewModel.addAttendance(
                    first.child,
                    second as List<BookingRoomModel>?
                )
                (third as AlertDialog?)?.dismiss()
            }

            1 -> (first as IInAppMessagesManager).onPromptDialogClick(
                second as IInAppMessage?,
                third as List<*>?,
                dialog,
                which
            )

            else -> {
                // Every kind other than 0 or 1 lands here, so first and second must then be a
                // settings fragment and a swipe row, or the casts throw ClassCastException.
                val fragment = first as SettingFragment
                val holder = second as SwipeRevealLayout
                val binding = fragment.binding as SettingsBinding
                // The row leaves the layout before the account (third: its id) is removed.
                binding.rowLayout14.removeView(holder)
                fragment.settingViewModel.removeAccount(third as String)
                dialog?.dismiss()
            }
        }
    }
}
