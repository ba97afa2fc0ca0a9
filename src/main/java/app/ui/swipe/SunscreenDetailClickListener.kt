package app.ui.swipe

import android.app.TimePickerDialog
import android.view.View
import android.widget.PopupMenu
import app.di.ArrayRes
import app.messageview.PopupMenuClickListener
import app.telrifen.TimeSetListener
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Clicks of the sunscreen detail screen; kind picks the view: 0 the sort button, which steps
 * through the three sort orders, 1 the time button, which opens the time options menu, any other
 * the time text, which opens a time picker. The time is the one new applications are recorded at.
 */
class SunscreenDetailClickListener(
    private val activity: SunscreenDetailActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.filterMode = (activity.filterMode + 1) % 3
                activity.applyFilters()
            }
            1 -> {
                val popupMenu = PopupMenu(activity, activity.binding.actionButton)
                // PopupMenuClickListener 7 writes the chosen time into titleText.
                popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(7, activity))
                popupMenu.inflate(ArrayRes.nappy_time_options)
                popupMenu.show()
            }
            else -> {
                val calendar = Calendar.getInstance()
                val timeText = activity.binding.titleText.text.toString().trim { it <= ' ' }
                // The picker starts from the time shown when it parses ("hh:mm a"), else now.
                if (timeText.isNotEmpty()) {
                    try {
                        calendar.time = SimpleDateFormat("hh:mm a", Locale.US).parse(timeText)!!
                    } catch (e: ParseException) {
                    }
                }
                val dialog = TimePickerDialog(
                    activity,
                    TimeSetListener(calendar, activity, 3),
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
