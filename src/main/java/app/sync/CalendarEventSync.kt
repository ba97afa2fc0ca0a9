/*
 * Copies one CalendarModel into the device calendar through the resolver of onSuccess.target,
 * which is cast to ContentUriLoaderFactory. It acts only when the start date falls in
 * selectedMonth, or when selectedMonth is -1. It then looks for an event with the same start, end,
 * title and description, and stops if one exists. Otherwise it picks a writable visible calendar
 * and inserts the event. Exceptions inside the block are printed and swallowed.
 */
package app.sync

import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import app.misc.TypedDelegate
import app.media.loader.ContentUriLoaderFactory
import au.com.dortelio.domain.model.CalendarModel
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.TimeZone

class CalendarEventSync(
    private val calendarModel: CalendarModel,
    private val selectedMonth: Int,
    private val onSuccess: TypedDelegate
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val myCalendar = Calendar.getInstance()
        // A null startDate becomes epoch 0, which affects only the month check; the startDate
        // check further down exits before any query is made.
        myCalendar.timeInMillis = calendarModel.startDate?.time ?: 0

        // Calendar.MONTH is zero-based, so a March start gives 2 and selectedMonth must use the
        // same 0–11 scale.
        val month = myCalendar[Calendar.MONTH]
        if (month == selectedMonth || selectedMonth == -1) {
            // The cast sits outside the try, so a target of another type throws to the caller
            // instead of being printed.
            with((onSuccess.target as ContentUriLoaderFactory)) {

                try {
                    val desc = calendarModel.description
                    val title = calendarModel.title

                    // return@with leaves only the with block; invoke still returns Unit and
                    // nothing is inserted when either date is null.
                    val startDate = calendarModel.startDate ?: return@with
                    val endDate = calendarModel.endDate ?: return@with

                    val start = Calendar.getInstance()
                    start.time = startDate

                    val end = Calendar.getInstance()
                    end.time = endDate

                    // Skip the insert when an identical event is already in the calendar
                    val cursor =
                        resolver.query(
                            Uri.parse("content://com.android.calendar/events"),
                            arrayOf("dtstart", "dtend", "title", "description"),
                            "((dtstart = ${start.timeInMillis}) AND (dtend = ${end.timeInMillis}) AND (title = ?) AND (description = ?))",
                            arrayOf("$title", "$desc"),
                            null
                        )

                    // A matching row means the event already exists; the cursor is closed before
                    // leaving so it is not leaked.
                    if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                        cursor.close()
                        return@with
                    }

                    // This is reached when the cursor came back empty or null; the safe call
                    // closes only a non-null cursor.
                    cursor?.close()

                    // Use a visible calendar on this device that accepts new events, preferring the primary one
                    val calendarCursor = resolver.query(
                        CalendarContract.Calendars.CONTENT_URI,
                        arrayOf(CalendarContract.Calendars._ID),
                        "((${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?) AND (${CalendarContract.Calendars.VISIBLE} = ?))",
                        arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString(), "1"),
                        "${CalendarContract.Calendars.IS_PRIMARY} DESC"
                    )
                    // Sorting by IS_PRIMARY DESC puts the primary calendar first, and use closes
                    // the cursor; if no calendar matches, no event is written.
                    val calendarId = calendarCursor?.use { if (it.moveToFirst()) it.getLong(0) else null }
                        ?: return@with

                    val eventsContentValues = ContentValues().apply {
                        put("dtstart", start.timeInMillis)
                        put("dtend", end.timeInMillis)
                        put("title", title)
                        put("description", desc)
                        // calendar_id is the calendar found above.
                        put("calendar_id", calendarId)
                        put("eventTimezone", TimeZone.getDefault().id)
                    }

                    // The returned row Uri is ignored, so a failed insert is not reported.
                    resolver.insert(CalendarContract.Events.CONTENT_URI, eventsContentValues)

                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }
        // Unit is returned whether an event was written, skipped as a duplicate, or failed inside
        // the try.
        return Unit
    }

}
