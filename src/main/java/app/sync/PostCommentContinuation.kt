/*
 * Posts a comment on a message and emits a loading state, then either a message error or a
 * MessageViewResult. The class turns the call into a callable flow block: it wraps its
 * repository's api in a ReportRepository2 and delegates to the extension function, which builds
 * the request and the local comment model.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiResource
import app.error.DefaultApiError
import app.messageview.MessageViewResult
import app.remote.ApplyJsonUpdate
import app.dortelio.helper.AppUtils
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/** Posts [comment] on message [message] (the message row's reply box): the loading state, then the result. */
class PostCommentContinuation(
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val message: MessageModel,
    private val comment: String,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.postCommentContinuation(ReportRepository2(repository.api), centreId, userId, token, message, comment)
}

suspend fun FlowCollector<ApiResource>.postCommentContinuation(
    api: ReportRepository2,
    centreId: String,
    userId: String,
    token: String,
    messModel: MessageModel,
    comment: String
) {
    emit(DefaultApiError())
    val message = JsonObject()
    message.addProperty("Id", messModel.messageId)
    message.addProperty("Token", token)
    message.addProperty("UserId", userId)
    message.addProperty("Comment", comment)
    message.addProperty("CentreId", centreId)
    // The request body wraps the comment fields under "message"
    val body = JsonObject()
    body.add("message", message)
    val service = api.api.service
    val response = service.runSafely { ApplyJsonUpdate(service, body)() }
    // A non-payload response stops here with its code and message, so no comment model is built.
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return
    }
    // The comment model is built from the sent text and the current user's id and name, not read
    // from the response. It is returned with the flag whatever result the server gave.
    val commentModel = CommentModel().copy(
        comment = comment,
        userId = AppUtils.getUserId(),
        username = AppUtils.getFullName()
    )
    // Only the result "commented" counts as success; a null body or any other result gives false,
    // but a MessageViewResult is still emitted.
    val commented = (response.data as BaseEntity?)?.result == "commented"
    emit(
        ApiPayloadError(
            MessageViewResult(
                commented,
                messModel,
                commentModel
            )
        )
    )
}
