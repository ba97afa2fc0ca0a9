package app.datetime

import java.util.Date

/**
 * Told of the date and time picked in a DateTimePickerDialog, once it is within the dialog's
 * minimum and maximum.
 */
fun interface DateSelectionCallback {
    fun onDateSelected(date: Date)
}
