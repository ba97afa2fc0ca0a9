/*
 * Deletes one nappy change record on the server and reports the outcome to a flow collector. run
 * emits DefaultApiError, then builds a JSON body from the constructor values. It adds CentreId to
 * that body through ImageJsonHelper.withProperty and sends the result via callDeleteNappyChange
 * inside runSafely. The result then becomes either an ApiMessageError or a Boolean
 * ApiPayloadError.
 */
package app.sync

import app.remote.callDeleteNappyChange
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.network.ApiVarietyHandler
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteNappyChange(
    private val repository: AttendanceRepository,
    private val centreId: String,
    private val changeBy: String,
    private val token: String,
    private val id: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiVarietyHandler = repository.api
        val body: JsonObject = JsonObject()
        body.addProperty("ChangeBy", changeBy)
        body.addProperty("Token", token)
        body.addProperty("Id", id)
        val json: JsonObject = ImageJsonHelper.withProperty(body, "CentreId", centreId, "nappyChange", body)
        val apiHandler: ApiVarietyHandler = service
        val result = apiHandler.runSafely { apiHandler.callDeleteNappyChange(json) }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(1, result.message, null))
            return
        }
        // The payload is true only if it is a BaseEntity whose result is "deleted". A null payload
        // or any other result string gives false.
        scope.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "deleted"))
    }
}
