/*
 * Exposes the staff status update as a suspend function that returns the raw Response, status
 * unchecked.
 */
package requests

import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject
import retrofit2.Response

/** Updates a staff member's room status with [body]. */
class SubmitStatusRequest(private val handler: MultiTargetHandler, private val body: JsonObject, continuation: Any?) :
    suspend () -> Response<*> {
    /**
     * Throws ClassCastException for a target that is not an OwnaApi.
     */
    override suspend fun invoke(): Response<*> = (handler.target as OwnaApi).updateStaffStatus(body)
}
