package dates

import java.util.Date

/**
 * This date formatted with pattern (SimpleDateFormat letters, default locale).
 */
fun Date.format(pattern: String): String = DateFormatter(pattern).format(this)
