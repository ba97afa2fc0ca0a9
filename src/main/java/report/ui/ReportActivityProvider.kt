/*
 * A no-argument function that forwards each call to one of three ReportActivity members, picked by
 * kind.
 */
package report.ui

import au.com.dortelio.ui.report.reports.ReportActivity

class ReportActivityProvider(
        val target: ReportActivity,
        val kind: Int
): () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> target.j()
            1 -> target.z()
            else -> target.q()
        }
    }
}
