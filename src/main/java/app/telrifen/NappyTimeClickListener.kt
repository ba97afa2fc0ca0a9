/*
 * Handles taps on the nappy time controls of NappyDetailActivity. Type 0 opens a menu of time
 * options anchored on the nappy time button, and other types open a 12-hour time picker. The
 * picker's result goes to a TimeSetListener built with the same Calendar that seeded the picker.
 */
package app.telrifen

import android.app.TimePickerDialog
import android.view.View
import android.widget.PopupMenu
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import app.messageview.PopupMenuClickListener
import au.com.dortelio.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NappyTimeClickListener(val activity: NappyDetailActivity, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val reportBinding = activity.reportBinding

        when (type) {
            0 -> {
                val activityNappyTime = reportBinding.nappyTimeButton
                val popupMenu = PopupMenu(activity, activityNappyTime)
                val menuClickListener = PopupMenuClickListener(4, activity)
                popupMenu.setOnMenuItemClickListener(menuClickListener)
                popupMenu.inflate(R.menu.nappy_time_options)
                popupMenu.show()
            }
            else -> {
                val calendar = Calendar.getInstance()
                val timeText = reportBinding.nappyTimeText.text.toString().trim { it <= ' ' }
                // Start the picker from the time already shown, if it can be parsed.
                if (timeText.isNotEmpty()) {
                    try {
                        // The pattern and Locale.US must match the shown text, so "02:30 PM" gives
                        // HOUR_OF_DAY 14 and MINUTE 30. Text that fails to parse is ignored, and
                        // the calendar keeps the current time.
                        val date = SimpleDateFormat("hh:mm a", Locale.US).parse(timeText)
                        calendar.time = date!!
                    } catch (e: ParseException) {
                    }
                }
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // is24HourView is false so the picker uses AM/PM like the "hh:mm a" text.
                val dialog = TimePickerDialog(
                    activity,
                    TimeSetListener(calendar, activity, 0),
                    hour,
                    minute,
                    false
                )
                dialog.setTitle("Select Time")
                dialog.show()
            }
        }
    }
}
