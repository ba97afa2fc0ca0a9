package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts of the lists.
 */
object DateFormatUtils {

    /** A child's age from the date of birth, in whole years and months ("2y 3m"); "" without one. */
    @JvmStatic
    fun formatAge(dob: Date?): String {
        if (dob == null) return ""
        val birth = Calendar.getInstance().apply { time = dob }
        val now = Calendar.getInstance()
        var months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12 +
            (now.get(Calendar.MONTH) - birth.get(Calendar.MONTH))
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) months--
        if (months < 0) months = 0
        return "${months / 12}y ${months % 12}m"
    }

    /** [date] in [pattern] (SimpleDateFormat, device locale); "" without a date. */
    @JvmStatic
    fun format(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)

}
