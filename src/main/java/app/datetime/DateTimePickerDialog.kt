/*
 * Collects picker options in mutable fields and, on show(), inflates the picker layout, applies
 * every option to the SingleDateAndTimePicker and opens it in an AlertDialog. The dialog is built
 * with null button listeners. DatePickerShowListener installs the real ones when the dialog
 * appears, and it receives this instance so its positive handler can reach these settings. Options
 * are read only inside show(), so changes made afterwards do not affect a dialog that is already
 * open.
 */
package app.datetime

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.StringResources
import java.util.Date
import app.widget.g

class DateTimePickerDialog(val context: Context) {

    var curved: Boolean = false
    var minDate: Date? = null
    var maxDate: Date? = null
    @JvmField var defaultDate: Date? = null
    var displayDays: Boolean = false
    var displayMinutes: Boolean = false
    var displayHours: Boolean = false
    var displayDaysOfMonth: Boolean = false
    var displayMonths: Boolean = false
    var displayYears: Boolean = false
    var amPm: Boolean = false
    @JvmField var pickListener: DateSelectionCallback? = null
    @JvmField var title: String? = null
    var accentColor: Int = Color.BLUE
    var titleColor: Int = Color.WHITE
    var stepMinutes: Int = 5

    /**
     * Shows the picker along the bottom of the screen, full width, rather than centred.
     */
    var bottomSheet: Boolean = false

    fun show() {
        val binding = app.databinding.DialogDateTimePickerBinding.inflate(LayoutInflater.from(context))
        with(binding) {
            if (curved) {
                dialogPicker.setCurved(true)
                dialogPicker.setVisibleItemCount(7)
            } else {
                dialogPicker.setCurved(false)
                dialogPicker.setVisibleItemCount(5)
            }
            dialogPicker.setStepMinutes(stepMinutes)
            dialogPicker.setSelectedTextColor(accentColor)
            // The limits and the default date are applied only when set; a null leaves the
            // picker's own setting untouched.
            minDate?.also { date -> dialogPicker.setMinDate(date) }
            maxDate?.also { date -> dialogPicker.setMaxDate(date) }
            defaultDate?.also { date -> dialogPicker.setDefaultDate(date) }
            dialogPicker.setIsAmPm(amPm)
            dialogPicker.setDisplayDays(displayDays)
            dialogPicker.setDisplayYears(displayYears)
            dialogPicker.setDisplayMonths(displayMonths)
            dialogPicker.setDisplayDaysOfMonth(displayDaysOfMonth)
            dialogPicker.setDisplayMinutes(displayMinutes)
            dialogPicker.setDisplayHours(displayHours)

            dialogTitle.apply {
                text = title
                setTextColor(titleColor)
                // accentColor is used for both the selected text and the title background.
                setBackgroundColor(accentColor)
            }
        }

        val alertDialog = g(context)
            .setView(binding.root)
            .a()
            .setPositiveButton(StringResources.ok, null)
            .setNegativeButton(StringResources.cancel, null)
            .create()

        // Must be attached before show() so that it runs for this showing.
        alertDialog.setOnShowListener(DatePickerShowListener(binding.dialogPicker, this, alertDialog))
        if (bottomSheet) alertDialog.window?.setGravity(Gravity.BOTTOM)
        alertDialog.show()
        // The window is sized after show(), once it has its dialog parameters, to stretch the
        // bottom-anchored dialog to full width.
        if (bottomSheet) alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
