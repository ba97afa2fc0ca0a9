/*
 * Sends a request through PushChanges that names one message by id along with the user's token,
 * user id and centre id. On success it emits a MessageViewResult; otherwise it emits the call's
 * own error code and message.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.messageview.MessageViewResult
import app.remote.PushChanges
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class SendMessageCoroutine2(
    private val holder: ServiceHolder,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val messageModel: MessageModel
){
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) {
        flow.emit(DefaultApiError())
        // The finished body nests the four fields under "message": {"message": {"Token", "UserId",
        // "Id", "CentreId"}}.
        val body = JsonObject().apply {
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("Id", messageModel.messageId)
        }.let { message ->
            message.addProperty("CentreId",centreId)
            JsonObject().apply { add("message", message) }
        }
        val client = holder.service
        val apiError = client.api.runSafely {
            PushChanges(client.api, body)()
        }
        when(apiError){
            is ApiPayloadError -> {
                val entity = apiError.payload as BaseEntity?
                val id = entity?.result?.toInt()?:0
                val result = MessageViewResult(true, messageModel, likeCount = id)
                flow.emit(ApiPayloadError(result))
            }
            else -> {
                flow.emit(ApiMessageError(apiError.code, apiError.message))
            }
        }
    }
}
