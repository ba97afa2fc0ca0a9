package app.datetime

import android.app.Dialog
import android.view.View

/**
 * Closes dialog when the view is clicked (kind 1: the dialog's own OK button).
 */
class DismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
