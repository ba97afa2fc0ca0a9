/*
 * Handles taps on the hand-over form: codes 0 to 3 each clear one edit text, and any other code
 * opens a time picker on the tapped view.
 */
package app.handover

import android.view.View
import android.widget.EditText
import app.binding2.FormEditBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.handover.HandOverActivity

class HandOverClickListener(
    private val host: HandOverActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The host's binding must be a FormEditBinding, and codes above 3 need the tapped view to
        // be an EditText.
        when (action) {
            0 -> (host.binding as FormEditBinding).editText5.setText("")
            1 -> (host.binding as FormEditBinding).editText8.setText("")
            2 -> (host.binding as FormEditBinding).editText6.setText("")
            3 -> (host.binding as FormEditBinding).editText7.setText("")
            else -> AppHelper.showTimePicker(host, view as EditText, false)
        }
    }
}
