/*
 * Builds a weekly attendance grid per child from attendance records. fetchReportList emits a
 * DefaultApiError and requests the records for the staff, centre and date range under runSafely.
 * It groups the records into one ReportModel per childId and fills the Monday to Friday slots with
 * labels from attendanceLabel. An error response becomes an ApiMessageError.
 */
package app.sync

import app.remote.WeeklyAttendancesContinuation
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.ReportEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun fetchReportList(
    repository: ReportRepository,
    centreId: String,
    token: String,
    staffId: String,
    startDate: String,
    endDate: String,
    result: FlowCollector<Any?>,
) {
    result.emit(DefaultApiError())
    val response = repository.service.api.runSafely {
        WeeklyAttendancesContinuation(repository.service.api, centreId, staffId, token, startDate, endDate)()
    }
    when (response) {
        is ApiPayloadError -> {
            val reports = mutableListOf<ReportModel>()
            val entities = response.payload as List<ReportEntity>?
            if (!entities.isNullOrEmpty()) {
                val calendar = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                entities.forEach { entity ->
                    val report = reports.find {
                        it.childId == entity.childId
                    } ?: EntityMapper.toReportModel(entity).also { reports.add(it) }
                    // attendanceDate must be non-null and in yyyy-MM-dd form, or the whole call
                    // throws; Locale.US keeps parsing independent of the device locale.
                    calendar.time = simpleDateFormat.parse(entity.attendanceDate!!)!!
                    // Weekdays map to slots 0 to 4 and weekend records are dropped; a later record
                    // for the same child and day overwrites the earlier one.
                    when (calendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.MONDAY ->
                            report.attendanceReport[0] = attendanceLabel(repository, entity)

                        Calendar.TUESDAY ->
                            report.attendanceReport[1] = attendanceLabel(repository, entity)

                        Calendar.WEDNESDAY ->
                            report.attendanceReport[2] = attendanceLabel(repository, entity)

                        Calendar.THURSDAY ->
                            report.attendanceReport[3] = attendanceLabel(repository, entity)

                        Calendar.FRIDAY ->
                            report.attendanceReport[4] = attendanceLabel(repository, entity)

                        else -> Unit
                    }
                }
            }
            // A null or empty payload still emits an empty list.
            result.emit(ApiPayloadError(reports))
        }

        else -> result.emit(ApiMessageError(response.code, response.message))
    }
}

/**
 * A weekday's cell of the weekly attendance, as AttendanceReportView reads it: whether the child
 * attended, then (after one space) the sign-in time as HH:mm when there is one.
 */
private fun attendanceLabel(repository: ReportRepository, entity: ReportEntity): String {
    val signIn = entity.signIn?.getDateString("HH:mm")
    // For example, isAttending true with a sign-in that formats to 08:30 gives "true 08:30", and
    // with no sign-in it gives just "true".
    return if (signIn.isNullOrEmpty()) entity.isAttending.toString() else "${entity.isAttending} $signIn"
}
