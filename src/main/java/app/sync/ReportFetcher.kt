/*
 * Requests one page of reports for a centre, student, report type and date range and maps them to
 * ReportModel. The collector receives a DefaultApiError first. A failed call is emitted as an
 * ApiMessageError with its code and message; otherwise the mapped list is emitted inside an
 * ApiPayloadError.
 */
package app.sync

import app.remote.SixArgCallContinuation

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.toReportModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReportFetcher(
    collector: FlowCollector<ApiError?>,
    repository: ReportRepository, centreId: String,
    startDate: String, finishDate: String, reportType: String,
    studentId: String, pageOffset: Int
) {
    collector.emit(DefaultApiError())

    // Reports are requested 50 at a time
    val handler = repository.api.api
    // pageOffset is forwarded unchanged alongside the fixed page size, and the continuation is
    // invoked inside runSafely.
    val result = handler.runSafely {
        SixArgCallContinuation(
            handler, centreId, startDate, finishDate,
            reportType, studentId, pageOffset, 50
        )()
    }
    if (result !is ApiPayloadError) {
        collector.emit(ApiMessageError((result as ApiError).code, result.message))
        return
    }
    // A null payload emits ApiPayloadError(null), not an empty list.
    val result1 = (result.payload as MutableList<ReportEntity>?)?.map {
        it.toReportModel()
    }

    collector.emit(ApiPayloadError(result1))
}
