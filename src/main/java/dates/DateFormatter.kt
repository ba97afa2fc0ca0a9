/*
 * Formats dates through one SimpleDateFormat, locking it on each call because that class isn't
 * thread-safe.
 */
package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats dates with a pattern. */
class DateFormatter(pattern: String) {
    private val format = SimpleDateFormat(pattern, Locale.getDefault())

    fun format(date: Date): String = synchronized(format) { format.format(date) }
}
