/*
 * Posts a comment as feedback on a post and reports whether the server accepted it. run emits
 * DefaultApiError, then builds a JSON body of user, centre and post fields. It adds the comment
 * through ImageJsonHelper.withProperty and sends the body with AddPostFeedbackContinuation inside
 * runSafely. A result that is not a payload becomes an ApiMessageError with code 1, whatever code
 * the result itself carried.
 */
package app.sync

import app.media.upload.ApiClient
import app.remote.AddPostFeedbackContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.network.ApiVarietyHandler
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedback(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val username: String,
    private val postId: String,
    private val comment: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiClient = repository.api
        val body: JsonObject = JsonObject()
        body.addProperty("UserId", userId)
        body.addProperty("Username", username)
        body.addProperty("Token", token)
        body.addProperty("CentreId", centreId)
        body.addProperty("PostId", postId)
        val json: JsonObject = ImageJsonHelper.withProperty(body, "Comment", comment, "feedback", body)
        val apiHandler: ApiVarietyHandler = service.api
        val result = apiHandler.runSafely { AddPostFeedbackContinuation(apiHandler, json)() }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(1, result.message, null))
            return
        }
        // The payload is true only if it is a BaseEntity whose result is "feedback_provided". A
        // null payload or any other value gives false.
        scope.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "feedback_provided"))
    }
}
