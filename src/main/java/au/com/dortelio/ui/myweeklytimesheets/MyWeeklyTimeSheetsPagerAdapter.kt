/*
 * Backs a pager with one MyWeeklyTimeSheetsFragment per date in weeks. The count, each fragment's
 * argument and each title all index the same list, so page n shows weeks[n]. Only the visible page
 * is resumed.
 */
package au.com.dortelio.ui.myweeklytimesheets

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.callback.MyWeeklyTimeSheetsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The weekly timesheet pages: one MyWeeklyTimeSheetsFragment per week, titled by its Monday. */
class MyWeeklyTimeSheetsPagerAdapter(
    fragmentManager: FragmentManager,
    private val weeks: List<Date>,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = weeks.size

    override fun getItem(position: Int): Fragment = MyWeeklyTimeSheetsFragment().apply {
        arguments = Bundle().apply {
            // Locale.US keeps the digits and month names the same whatever the device locale is.
            putString("BUNDLE_TIME_SHEET_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(weeks[position]))
        }
    }

    override fun getPageTitle(position: Int): CharSequence =
        SimpleDateFormat("dd MMM", Locale.US).format(weeks[position])
}
