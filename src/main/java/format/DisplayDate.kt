package format

import android.content.Context
import android.text.format.DateUtils
import java.util.Date

/**
 * How the cards show when a post or comment was added: relative to now ("5 minutes ago",
 * "yesterday, 10:30"), and the date and time once it is more than a week old.
 */
fun Date.toDisplayDate(context: Context): String =
    DateUtils.getRelativeDateTimeString(
        context,
        time,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.WEEK_IN_MILLIS,
        0
    ).toString()
