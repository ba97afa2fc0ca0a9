/*
 * Handles a dialog button tap for NorroTiaActivity. Kind 0 books a casual place for the first
 * selected day, using the room chosen in the spinner and credentials read from preferences. Kind 1
 * opens ExcursionActivity and any other kind opens FormDetailsActivity. Both pass selectedId as
 * "intent_program_detail", the same extra that ActivityResultHandler reads back from the result.
 */
package app.norrotia.listeners

import android.content.DialogInterface
import android.content.Intent
import android.widget.Spinner
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CasualDialogClickListener(private val activity: NorroTiaActivity, private val selectedId: String, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val id = selectedId
        val activity = activity
        when (kind) {
            0 -> {
                // A missing adapter or item gives an empty roomId, which is still sent.
                val roomId = activity.roomAdapter?.getItem((activity.binding.spinnerLayout.G0 as Spinner).selectedItemPosition)?.roomId ?: ""
                val viewModel = activity.getViewModel()
                // selectedDays must be non-null and non-empty, or this line throws. A null
                // attendanceDate becomes "" in the copy, and a null norroTia makes listOfNotNull
                // send an empty list.
                val attendanceDate = activity.selectedDays!![0].norroTia?.attendanceDate
                // Missing preferences or keys fall back to empty strings rather than stopping the
                // booking.
                val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
                val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
                // The booking of that day goes to the view model's success flow.
                viewModel.bookCasuals(
                    centreId, userId, token, AppUtils.getFullName(),
                    false, roomId, id, "", listOfNotNull(activity.selectedDays!![0].norroTia?.copy(attendanceDate = attendanceDate ?: ""))
                )
            }
            1 -> {
                val i = Intent(activity, ExcursionActivity::class.java)
                i.putExtra("intent_program_detail", id)
                // The outcome returns through this launcher's result callback, not through this
                // listener.
                activity.excursionLauncher.launch(i)
            }
            else -> {
                val i = Intent(activity, FormDetailsActivity::class.java)
                i.putExtra("intent_program_detail", id)
                activity.formLauncher.launch(i)
            }
        }
    }
}
