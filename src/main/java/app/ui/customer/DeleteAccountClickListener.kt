/*
 * Handles a delete-account dialog button: kind 0 starts the deletion, and any other kind shows a
 * toast.
 */
package app.ui.customer

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity
import kotlinx.coroutines.launch

internal class DeleteAccountClickListener(
    private val activity: CustomerAccountActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val model = activity.viewModel
                // Launching in viewModelScope ties the work to the view model, so closing the
                // dialog does not cancel it.
                model.viewModelScope.launch { model.deleteAccountCoroutine() }
            }
            else -> activity.showToast(activity.getString(R.string.msg_requested_delete_account))
        }
    }
}
