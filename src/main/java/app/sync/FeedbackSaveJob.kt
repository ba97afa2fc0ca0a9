/*
 * Sends one feedback submission whose request shape and remote call are chosen by actionType, then
 * reduces the reply to a boolean. Each branch builds an inner object holding the token, user id
 * and some feedback fields. It passes that object with extra pairs to ImageJsonHelper.withPairs
 * and nests the inner object in the returned object under a branch-specific key. DefaultApiError
 * is emitted before the request, and non-payload responses surface as ApiMessageError.
 */
package app.sync

import app.remote.callUpdateFamilyFeedback
import app.remote.jsonCallContinuation2
import app.remote.callSubmitQipFeedback
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.remote.ClearJsonCache
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class FeedbackSaveJob(
    private val actionType: Int,
    private val repo: CommentRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val feedback: String,
    private val username: String,
    private val userType: String,
    private val itemId: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val target = repo.api.api
        // 1 sends QIP feedback, 2 and 3 send item feedback, anything else sends curriculum feedback
        val response = when (actionType) {
            1 -> {
                val arg = ImageJsonHelper.jsonOf("Token", token, "UserId", userId)
                // In the QIP branch, the inner object holds only Token and UserId, while Feedback
                // and CentreId go through withPairs; the inner object sits under "qip".
                target.runSafely { target.callSubmitQipFeedback(ImageJsonHelper.withPairs(arg, "Feedback", feedback, "CentreId", centreId).apply {
                    add("qip", arg)
                }) }
            }

            2 -> {
                val arg = ImageJsonHelper.jsonOf("Token", token, "UserId", userId).apply {
                    addProperty("Feedback", feedback)
                    addProperty("CentreId", centreId)
                    addProperty("Id", itemId)
                }
                // ClearJsonCache is constructed and then invoked with () to perform the request.
                // The inner object, which carries the item Id, is nested under "feedback".
                target.runSafely { ClearJsonCache(target, ImageJsonHelper.withPairs(arg, "UserType", userType, "Username", username).apply {
                    add("feedback", arg)
                })() }
            }

            3 -> {
                val arg = ImageJsonHelper.jsonOf("Token", token, "UserId", userId).apply {
                    addProperty("Feedback", feedback)
                    addProperty("CentreId", centreId)
                }
                // Unlike case 2, Id and Username are passed as pairs instead of being stored on
                // the inner object, and UserType is not sent.
                target.runSafely { jsonCallContinuation2(target, ImageJsonHelper.withPairs(arg, "Id", itemId, "Username", username).apply {
                    add("feedback", arg)
                }) }
            }

            else -> {
                val arg = ImageJsonHelper.jsonOf("Token", token, "UserId", userId).apply {
                    addProperty("Feedback", feedback)
                }
                // In the curriculum branch, itemId is sent as ProgramId and the inner object is
                // nested under "curriculum"; userType and username are not used.
                target.runSafely { target.callUpdateFamilyFeedback(ImageJsonHelper.withPairs(arg, "CentreId", centreId, "ProgramId", itemId).apply {
                    add("curriculum", arg)
                }) }
            }
        }

        when (response) {
            is ApiPayloadError -> {
                val entity = response.payload as BaseEntity?
                scope.emit(ApiPayloadError(entity?.result == "updated" || entity?.result == "feedback_recorded"))
            }
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
