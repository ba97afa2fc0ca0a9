package app.lambda

import app.datetime.DateSelectionCallback
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A picked date for a screen's field. Kind 28: the staff meeting's time ("HH:mm"). */
class ActivityFunctionAdapter(private val kind: Int, private val target: Any) : DateSelectionCallback {
    override fun onDateSelected(date: Date) {
        when (kind) {
            28 -> (target as AddStaffMeetingActivity).binding.meetingTimeInput
                .setText(SimpleDateFormat("HH:mm", Locale.US).format(date))
        }
    }
}
