/*
 * Calls one of three methods on the given activity, picked by id: 0 and 1 each have their own
 * call, and any other id uses the third.
 */
package app.listing

import au.com.dortelio.ui.report.listing.ReportListingActivity

class ActivityProvider(
    private val summaryActivity: ReportListingActivity,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> summaryActivity.j()
            1 -> summaryActivity.z()
            else -> summaryActivity.q()
        }
    }
}
