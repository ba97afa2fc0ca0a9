package app.sync

import app.remote.callGetEventPdfs
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import au.com.dortelio.entity.CalendarEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the calendar and emits the events PDF of its first entry. The emitted string is
 * empty when the list is missing or empty or the first entry has no PDF. A failed request
 * is passed on with its own code and message.
 */
class CalendarEventsPdfFetcher(
    private val repository: ReportRepository2,
    private val token: String,
    private val centreId: String,
    private val date: String
) {
    suspend fun fetch(collector: FlowCollector<ApiError>) {
        // No loading state is emitted; the first emission is either the PDF string or the failure.
        val handler = repository.api.api
        val response = handler.runSafely { handler.callGetEventPdfs(centreId, date, token) }
        if (response !is ApiPayloadError) {
            collector.emit(ApiMessageError(response.code, response.message))
            return
        }
        // The element type is not checked by this cast; a wrong element type only fails when
        // body[0] is read.
        @Suppress("UNCHECKED_CAST")
        val body = response.payload as List<CalendarEntity>?
        val pdf = if (body.isNullOrEmpty()) "" else body[0].eventsPdf.orEmpty()
        // An empty string stands for "no PDF", not for a failure.
        collector.emit(ApiPayloadError(pdf))
    }
}
