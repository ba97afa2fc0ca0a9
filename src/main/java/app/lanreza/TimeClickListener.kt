/*
 * Handles taps on the nappy time controls of LanreZaActivity. Mode 0 opens a popup of time options
 * anchored at the nappy time button, and any other mode opens a 12-hour time picker that starts
 * from the time already shown.
 */
package app.lanreza

import android.app.TimePickerDialog
import android.view.View
import android.widget.PopupMenu
import app.binding2.ReportDetailsBinding
import app.di.ArrayRes
import app.messageview.PopupMenuClickListener
import app.telrifen.TimeSetListener
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeClickListener(
    private val activity: LanreZaActivity,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val lanreZaActivity = activity
                val popupMenu = PopupMenu(
                    lanreZaActivity,
                    (lanreZaActivity.binding as ReportDetailsBinding).nappyTimeButton,
                )
                popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(5, lanreZaActivity))
                popupMenu.inflate(ArrayRes.nappy_time_options)
                popupMenu.show()
            }
            else -> {
                // Starts from the current time, so an empty field opens the picker at now.
                val calendar = Calendar.getInstance()
                val strCurrentTime =
                    (activity.binding as ReportDetailsBinding).nappyText.text.toString().trim { it <= ' ' }
                if (strCurrentTime.isNotEmpty()) {
                    try {
                        // The text must match "hh:mm a" in US form; for example "07:30 PM" makes
                        // the calendar give hour 19 and minute 30.
                        val dateFormat = SimpleDateFormat("hh:mm a", Locale.US)
                        val date = dateFormat.parse(strCurrentTime)
                        calendar.time = date!!
                    } catch (exception: ParseException) {
                        // Unparsable text leaves the picker at the current time
                    }
                }
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minutes: Int = calendar.get(Calendar.MINUTE)
                // The same calendar is handed to TimeSetListener, and the false argument selects
                // the 12-hour picker view.
                val timePickerDialog = TimePickerDialog(
                    activity,
                    TimeSetListener(calendar, activity, 1),
                    hour,
                    minutes,
                    false,
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
        }
    }
}
