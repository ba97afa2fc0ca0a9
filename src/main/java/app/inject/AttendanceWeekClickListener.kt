/*
 * Moves the attendance detail activity's shared calendar one week back when direction is 0, or one
 * week forward for any other value, then redraws the shown date range.
 */
package app.inject

import android.view.View
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import java.util.Calendar

class AttendanceWeekClickListener(private val activity: AttendanceDetailActivity, private val direction: Int) : View.OnClickListener {
    override fun onClick(item: View?) {
        when (direction) {
            0 -> {
                activity.cal.add(Calendar.WEEK_OF_YEAR, -1)
                activity.updateDateRange(true)
            }
            else -> {
                activity.cal.add(Calendar.WEEK_OF_YEAR, 1)
                activity.updateDateRange(true)
            }
        }
    }
}
