package au.com.dortelio.ui.temperaturedetails

import android.app.TimePickerDialog
import android.view.View
import android.widget.PopupMenu
import app.di.ArrayRes
import app.messageview.PopupMenuClickListener
import app.telrifen.TimeSetListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The time row of the temperature details: type 0 opens the time options menu on the time button,
 * any other type a time picker for the time text.
 */
class TimeOptionClickListener(private val activity: CybeVikActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val popupMenu = PopupMenu(activity, activity.binding.nappyTimeButton)
                popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(8, activity))
                popupMenu.inflate(ArrayRes.nappy_time_options)
                popupMenu.show()
            }
            else -> {
                // The picker starts at the time shown ("02:30 PM") when it can be parsed, else now.
                val calendar = Calendar.getInstance()
                val time = activity.binding.nappyText.text.toString().trim { it <= ' ' }
                if (time.isNotEmpty()) {
                    try {
                        calendar.time = SimpleDateFormat("hh:mm a", Locale.US).parse(time)!!
                    } catch (e: ParseException) {
                    }
                }
                val dialog = TimePickerDialog(
                    activity,
                    TimeSetListener(calendar, activity, 4),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false
                )
                dialog.setTitle("Select Time")
                dialog.show()
            }
        }
    }
}
