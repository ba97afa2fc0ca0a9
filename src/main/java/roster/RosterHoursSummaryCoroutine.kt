package roster

import app.model.RequestOptions
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.ui.roster.RosterViewModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal suspend fun summariseRosterHours(
    rosters: ArrayList<RosterModel>,
    viewModel: RosterViewModel
) {
    // Times parse as bare times of day, so a shift ending past midnight adds a negative span.
    val sdf: DateFormat = SimpleDateFormat("HH:mm", Locale.US)
    var ms: Long = 0
    for (rosterModel in rosters) {
        for (child in rosterModel.childList) {
            if (child is HomePopupModel) {
                if (child.roomName.equals("programming/study", true)) continue
                try {
                    val start = sdf.parse(child.start)
                    val end = sdf.parse(child.end)
                    ms += end.time - start.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }
    // For example, 9,000,000 ms gives 2 hr and leaves 1,800,000 ms, which is 30 min. Leftover
    // seconds are dropped.
    val duration_hours = (ms / (1000 * 60 * 60)).toInt()
    ms -= duration_hours.toLong() * (1000 * 60 * 60)
    val duration_minutes = if (ms != 0L) (ms / (1000 * 60)).toInt().toLong() else ms
    val text = String.format(
        "%s hr %s min",
        duration_hours.toLong(),
        duration_minutes.toLong()
    )
    viewModel.errorEvents.emit(RequestOptions(extra = text))
}
