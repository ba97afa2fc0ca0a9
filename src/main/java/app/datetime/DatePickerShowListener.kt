/*
 * Once the dialog is shown, this replaces the positive button's click handling with a
 * ViewClickListener built from the picker, the owning DateTimePickerDialog and the dialog. It also
 * makes the negative button dismiss the dialog.
 */
package app.datetime

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import childdetail.ViewClickListener
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker

class DatePickerShowListener(
    val picker: SingleDateAndTimePicker,
    val parent: DateTimePickerDialog,
    val dialog: AlertDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as AlertDialog).let {
            // Setting the listener on the button itself bypasses AlertDialog's automatic dismiss
            // on click.
            it.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ViewClickListener(picker, parent, dialog, 2))
            it.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { dialog.dismiss() }
        }
    }
}
