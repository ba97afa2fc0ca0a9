/*
 * Handles a dialog button click by kind; every kind except 2 just dismisses the dialog.
 */
package app.dialog

import android.content.DialogInterface
import app.dortelio.helper.AppHelper
import java.util.Date

class DialogDismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Kinds 1, 9 and 10 skip dismissal when the dialog is null, while the other dismissing
        // kinds, including any unlisted value, throw NullPointerException on null.
        when (kind) {
            0 -> {
                di!!.dismiss()
            }
            1 -> {
                di?.dismiss()
            }
            2 -> {
                // Kind 2 leaves the dialog alone and stores the current epoch milliseconds under
                // pref_update_prompt_time through AppHelper.
                val appHelper = AppHelper.instance
                appHelper.putLongPref(Date().time, "pref_update_prompt_time")
            }
            3 -> {
                di!!.dismiss()
            }
            4 -> {
                di!!.dismiss()
            }
            5 -> {
                di!!.dismiss()
            }
            6 -> {
                di!!.dismiss()
            }
            7 -> {
                di!!.dismiss()
            }
            8 -> {
                di!!.dismiss()
            }
            9 -> {
                di?.dismiss()
            }
            10 -> {
                di?.dismiss()
            }
            else -> {
                di!!.dismiss()
            }
        }
    }
}
