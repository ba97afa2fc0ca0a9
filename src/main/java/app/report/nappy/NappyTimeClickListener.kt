/*
 * Handles the two nappy-time clicks of a report list. Code 0 opens the nappy time options menu
 * under the time button. Any other code opens a 12-hour time picker, seeded from the time text.
 */
package app.report.nappy

import android.app.TimePickerDialog
import android.view.View
import android.widget.PopupMenu
import au.com.dortelio.R
import app.messageview.PopupMenuClickListener
import app.telrifen.TimeSetListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NappyTimeClickListener(
    private val fragment: ReportListFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val popupMenu = PopupMenu(
                    fragment.requireBaseActivity(),
                    fragment.imvNappyTime
                )
                popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(6, fragment))
                popupMenu.inflate(R.menu.nappy_time_options)
                popupMenu.show()
            }

            else -> {
                val currentDate = Calendar.getInstance()
                // Trimming drops spaces and control characters at both ends, so " 02:30 PM " still
                // parses.
                val timeStr = fragment.tvNappy.text.toString().trim { it <= ' ' }
                if (timeStr.isNotEmpty()) {
                    try {
                        // Only the time fields are read from the result: "02:30 PM" gives
                        // HOUR_OF_DAY 14 and MINUTE 30. Text that does not match, such as "14:30"
                        // with no AM or PM, keeps the current time.
                        currentDate.time = SimpleDateFormat("hh:mm a", Locale.US).parse(timeStr)!!
                    } catch (_: ParseException) { }
                }
                val hour = currentDate[Calendar.HOUR_OF_DAY]
                val min = currentDate[Calendar.MINUTE]
                // The same calendar goes to TimeSetListener with code 2, and false asks for a
                // 12-hour clock.
                val timePickerDialog = TimePickerDialog(
                    fragment.requireBaseActivity(),
                    TimeSetListener(currentDate, fragment, 2),
                    hour,
                    min,
                    false
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
        }
    }
}
