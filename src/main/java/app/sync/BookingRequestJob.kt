/*
 * Builds a request body from the job's IDs, token and attendance date, runs
 * CancelCasualDayContinuation through runSafely, and reports to the collector. A DefaultApiError
 * goes out first. After it comes exactly one more emission: either an ApiMessageError with the
 * failed result's code and message, or an ApiPayloadError wrapping a CancelBookingResult.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity

import app.remote.CancelCasualDayContinuation
import app.error.DefaultApiError
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.norrotia.listeners.CancelBookingResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class BookingRequestJob(
    private val service: ApiRepository,
    private val centreId: String,
    private val parentId: String,
    private val token: String,
    private val childId: String,
    private val roomId: String,
    private val attendanceDate: String,
) {
    suspend operator fun invoke(flow: FlowCollector<ApiError>) {
        flow.emit(DefaultApiError())

        val endpoint = service.services
        val params = JsonObject().apply {
            addProperty("Token", token)
            addProperty("ParentId", parentId)
            addProperty("CentreId", centreId)
            addProperty("ChildId", childId)
            addProperty("RoomId", roomId)
            addProperty("AttendanceDate", attendanceDate)
        }
        // The six properties are nested under a single "booking" key rather than sent at the top
        // level.
        val bodyParams = JsonObject().apply { add("booking", params) }

        val result = endpoint.api.runSafely { CancelCasualDayContinuation(endpoint.api, bodyParams)() }
        if (result !is ApiPayloadError) {
            with(result as ApiError) { flow.emit(ApiMessageError(code, message)) }
            return
        }

        // A null payload is allowed: the result text then falls back to an empty string, while the
        // job's own attendanceDate is still passed back.
        val data = result.payload as BaseEntity?
        val finalResult = CancelBookingResult(
            data?.result ?: "",
            attendanceDate
        )

        flow.emit(ApiPayloadError(finalResult))
    }
}
