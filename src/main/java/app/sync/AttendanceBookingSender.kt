package app.sync

import app.remote.requestJsonEighth
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits an attendance booking for a child.
 *
 * Emits a loading state first. The request body is wrapped under `booking`. On success it
 * emits the server's `result` (which may be null); any other outcome is passed on as an
 * [ApiMessageError] carrying the response's own code and message.
 */
class AttendanceBookingSender(
    private val repository: WelterexRepository,
    private val parentId: String,
    private val token: String,
    private val centreId: String,
    private val parentName: String,
    private val roomId: String,
    private val room: String,
    private val childId: String,
    private val childName: String,
    private val attendanceDate: String
) {
    suspend fun send(collector: FlowCollector<ApiError>) {
        // Loading state goes out before the request so the collector can show progress while the
        // call is pending.
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        val booking = JsonObject().apply {
            addProperty("ParentId", parentId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ParentName", parentName)
            addProperty("RoomId", roomId)
            addProperty("Room", room)
            addProperty("ChildId", childId)
            addProperty("ChildName", childName)
            addProperty("AttendanceDate", attendanceDate)
        }
        // The server expects the fields nested under the `booking` key, not at the top level.
        val payload = JsonObject().apply { add("booking", booking) }
        val response = handler.runSafely { handler.requestJsonEighth(payload) }
        when (response) {
            is ApiPayloadError -> {
                // A missing payload yields a null result instead of an exception.
                val result = (response.payload as BaseEntity?)?.result
                // The raw result string is passed through unmapped, so a null result still emits a
                // success whose value is null.
                collector.emit(ApiPayloadError(result))
            }
            else -> collector.emit(ApiMessageError(response.code, response.message))
        }
    }
}
