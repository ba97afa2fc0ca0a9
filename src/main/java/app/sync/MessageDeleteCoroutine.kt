/*
 * Deletes either a message board post or a comment on it, depending on isComment, and reports to a
 * flow collector. run emits a DefaultApiError first, then builds a message object under the
 * message key and sends it through runSafely. It then emits one ApiMessageError with the returned
 * code and message, or an ApiPayloadError holding a MessageViewResult.
 */
package app.sync

import app.remote.callDeleteMessageBoardComment
import app.error.OwnaApi
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.messageview.MessageViewResult
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class MessageDeleteCoroutine(
    private val isComment: Boolean,
    private val ds: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val edited: MessageModel,
    private val oldEditValue: CommentModel
) {
    suspend fun run(featureGo: FlowCollector<Any?>) {
        featureGo.emit(DefaultApiError())

        val entity = if (!isComment) {
            val message = JsonObject()
            message.addProperty("Token", token)
            message.addProperty("UserId", userId)
            message.addProperty("Id", edited.messageId)
            message.addProperty("CentreId", centreId)
            val param = JsonObject()
            param.add("message", message)

            ds.service.api.runSafely { (ds.service.api.target as OwnaApi).deleteMessageBoardPost(param) }
        } else {
            // Same fields as the post branch, including Id from edited.messageId, plus Comment
            // from oldEditValue; this branch sends through callDeleteMessageBoardComment instead.
            val message = JsonObject()
            message.addProperty("Token", token)
            message.addProperty("UserId", userId)
            message.addProperty("Id", edited.messageId)
            message.addProperty("CentreId", centreId)
            message.addProperty("Comment", oldEditValue.comment)
            val param = JsonObject()
            param.add("message", message)

            ds.service.api.runSafely {
                ds.service.api.callDeleteMessageBoardComment(param)
            }
        }

        if (entity !is ApiPayloadError) {
            featureGo.emit(ApiMessageError(entity.code, entity.message))
        } else {
            // The result carries the deleted flag together with edited, oldEditValue and
            // isComment, so the collector can tell which item the flag refers to; the flag is true
            // only when the payload's result equals deleted.
            featureGo.emit(
                ApiPayloadError(
                    MessageViewResult(
                        (entity.payload as BaseEntity?)?.result == "deleted",
                        edited,
                        oldEditValue,
                        isComment
                    )
                )
            )
        }
    }
}
