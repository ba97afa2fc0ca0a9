/*
 * The same JsonObject is passed as both the first and last argument of buildRequest, along with
 * the fixed "Attendance" and "staffMeeting" strings and the caller's meeting type. The built
 * request is sent through submitJsonBatch inside runSafely. The collector gets DefaultApiError
 * first and then one ApiPayloadError holding a Boolean.
 */
package app.sync

import app.remote.submitJsonBatch
import app.bridge.MultiTargetHandler
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state, posts the staff-meeting JSON and emits whether the
// returned result is "updated"; any error emits false.
class StaffMeetingUpdater(
    private val repository: ContextHolder,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val staff: String,
    private val id: String,
    private val meetingType: String
) {
    suspend fun update(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val body = JsonObject().also {
            it.addProperty("Id", id)
            it.addProperty("CentreId", centreId)
            it.addProperty("StaffId", staffId)
            it.addProperty("Token", token)
            it.addProperty("Staff", staff)
        }
        val json = ImageJsonHelper.buildRequest(body, "Attendance", meetingType, "staffMeeting", body)
        val result = repository.binding.let { it.runSafely { it.submitJsonBatch(json) } }
        if (result !is ApiPayloadError) {
            // Failures carry no code or message here, unlike the other loaders, so callers only
            // see false.
            collector.emit(ApiPayloadError(false))
            return
        }
        // A null payload, or any result string other than "updated", gives false.
        collector.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "updated"))
    }
}
