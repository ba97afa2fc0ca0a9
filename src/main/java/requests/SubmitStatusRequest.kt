package requests

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject

/** Updates a staff member's room status with [body]. */
class SubmitStatusRequest(private val handler: MultiTargetHandler, private val body: JsonObject, continuation: Any?) :
    suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse = (handler.target as OwnaApi).updateStaffStatus(body)
}
