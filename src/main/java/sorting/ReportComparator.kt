package sorting

import au.com.dortelio.domain.model.SunscreenReportAppliedModel
import au.com.dortelio.domain.model.SunscreenReportModel

/**
 * The sunscreen detail screen's orders, by kind. A report's applications: 6 oldest first, 9 and 12
 * newest first. Reports (the second of two stable sorts decides, the first breaks ties): 7, 10 and
 * 13 by child name, 5 newest application first, 8 oldest application first, 11 by child name.
 */
class ReportComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        6 -> compareValues((a as SunscreenReportAppliedModel).appliedTime, (b as SunscreenReportAppliedModel).appliedTime)
        9, 12 -> compareValues((b as SunscreenReportAppliedModel).appliedTime, (a as SunscreenReportAppliedModel).appliedTime)
        5 -> (b as SunscreenReportModel).reportDate.compareTo((a as SunscreenReportModel).reportDate)
        8 -> (a as SunscreenReportModel).reportDate.compareTo((b as SunscreenReportModel).reportDate)
        else -> name(a as SunscreenReportModel).compareTo(name(b as SunscreenReportModel), ignoreCase = true)
    }

    private fun name(report: SunscreenReportModel) = "${report.firstName} ${report.surname}"
}
