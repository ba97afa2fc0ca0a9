package app.listing

import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding2.ProfileHeaderBinding
import java.util.Locale

internal fun ReportListingFragment.updateElapsedTime() {
    // Ticks that arrive before the activity is resumed are skipped, so background ticks never
    // touch the views.
    if (baseActivity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        if(programName.equals("centre checkin") || programName.equals("signin")) {
            (binding!! as ProfileHeaderBinding).label3.visibility = View.VISIBLE

            val elapsedTime = System.currentTimeMillis() - lastUpdated

            val sixty = 60L
            val millisPerMinute = sixty * 1_000L;
            val millisPerHour = sixty * millisPerMinute;

            // Hours do not wrap at 24. For example, 90,061,000 ms gives 25:01:01.
            val hours = (elapsedTime / millisPerHour )
            val minutes = (elapsedTime % millisPerHour) / millisPerMinute;
            val seconds = (elapsedTime % millisPerMinute) / 1_000L;

            // Locale.US keeps the digits ASCII whatever the device locale is.
            var formattedTime = String.format(
                Locale.US,
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            );

            (binding!! as ProfileHeaderBinding).label3.text = formattedTime
        }else{
            (binding!! as ProfileHeaderBinding).label3.visibility = View.GONE
        }
    }
}
