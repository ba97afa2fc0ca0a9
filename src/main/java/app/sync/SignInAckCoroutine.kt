/*
 * Records a user's or staff member's acknowledgement of a document and emits the outcome as a
 * Boolean. The isStaff flag picks both the JSON shape and the endpoint. Each body carries Id,
 * Token, DocumentId, CentreId and optional Responses, wrapped under a single key. A
 * DefaultApiError is emitted before the request.
 */
package app.sync

import app.remote.uploadJsonDocument
import app.remote.jsonRemoveContinuation
import au.com.dortelio.entity.BaseEntity
import app.navigation.ImageJsonHelper
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal class SignInAckCoroutine(
    private val isStaff: Boolean,
    private val api: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val documentId: String,
    private val surname: String,
    private val firstName: String,
    private val responses: JsonArray?,
    private val userType: String?,
) {

    suspend operator fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())

        val service = api.api.api

        // Non-staff bodies carry UserType under "user"; staff bodies carry Surname and Firstname
        // under "staff" and go to a different call.
        val result = if (!isStaff) {
            // Non-staff user
            val userObj = ImageJsonHelper.buildJsonObject(
                "Id", userId,
                "Token", token,
            ).apply {
                addProperty("DocumentId", documentId)
                addProperty("CentreId", centreId)
                addProperty("UserType", userType)
                // Responses is left out entirely, not sent as null, when absent.
                responses?.let { add("Responses", it) }
            }
            val body = JsonObject().apply { add("user", userObj) }
            service.runSafely { service.uploadJsonDocument(body) }
        } else {
            // Staff member
            val staffObj = ImageJsonHelper.buildJsonObject(
                "Id", userId,
                "Token", token,
            ).apply {
                addProperty("DocumentId", documentId)
                addProperty("CentreId", centreId)
                addProperty("Surname", surname)
                addProperty("Firstname", firstName)
                responses?.let { add("Responses", it) }
            }
            val body = JsonObject().apply { add("staff", staffObj) }
            service.runSafely { service.jsonRemoveContinuation(body) }
        }

        // Success becomes true only when the returned result is exactly "acknowledged"; a null
        // payload or any other value gives false.
        when (result) {
            is ApiPayloadError -> scope.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "acknowledged"))
            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
