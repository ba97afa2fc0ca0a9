/*
 * Holds the attendance summary: an optional report list, an update flag and five counts.
 */
package app.attendances

import au.com.dortelio.domain.model.ReportModel

data class AttendancesResult(
    val child: List<ReportModel>?,
    val isUpdate: Boolean,
    val total: Int,
    val pending: Int,
    val inCentre: Int,
    val outCentre: Int,
    val absent: Int
)
