/*
 * Builds the list of Mondays from about a year back to about two months ahead. It emits them, with
 * the current week's position, through the view model's event channel, after a first event
 * carrying true.
 */
package app.callback

import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel
import app.model.RequestOptions

import java.util.Calendar
import java.util.Date

internal class WeekCalendarLoader(
    private val model: MyWeeklyTimeSheetsViewModel
) {

    suspend operator fun invoke() {
        model.eventChannel.emit(RequestOptions(true))

        val weeks = mutableListOf<Date>()
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        // Starts 370 days back, so the first loop's 370 one-day steps end on today, counting each
        // Monday they pass.
        cal.add(Calendar.DATE, -370)
        var currentWeekIndex = 0
        var loopCount = 1
        while (loopCount < 371) {
            cal.add(Calendar.DATE, 1)
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                // Each date keeps the current time of day, since only the date is stepped.
                weeks.add(cal.time)
                currentWeekIndex++
            }
            loopCount++
        }
        loopCount = 1
        // Sixty more days add 8 or 9 future Mondays.
        while (loopCount < 61) {
            cal.add(Calendar.DATE, 1)
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                weeks.add(cal.time)
            }
            loopCount++
        }
        // currentWeekIndex - 1 is the index of the last Monday on or before today; for example, a
        // 53rd Monday counted sits at index 52.
        model.eventChannel.emit(
            RequestOptions(
                extra = Pair(currentWeekIndex - 1, weeks)
            )
        )
    }
}
