/*
 * Marks a message-board message as read for a staff member and reports over the channel:
 * DefaultApiError first, then a MessageViewResult, or an ApiMessageError carrying the failed
 * call's code and message.
 */
package app.sync

import app.remote.callMarkMessageBoardRead
import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.messageview.MessageViewResult
import app.navigation.ImageJsonHelper
import au.com.dortelio.domain.model.MessageModel
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.SendChannel

internal suspend fun readConfirmation(
    flow: SendChannel<Any>,
    messageView: ReportRepository,
    centreId: String,
    user: String,
    token: String,
    name: String,
    message: MessageModel,
) {
    flow.send(DefaultApiError())
    val repository = messageView.api
    val messageId = message.messageId
    val json = JsonObject()
    json.addProperty("Token", token)
    json.addProperty("UserId", user)
    json.addProperty("Id", messageId)
    json.addProperty("CentreId", centreId)
    // The request body comes from addAndWrap, given json, the StaffName pair and the tag
    // "message".
    val body = ImageJsonHelper.addAndWrap(json, "StaffName", name, "message", json)
    val api = repository.api
    val result = api.runSafely { api.callMarkMessageBoardRead(body) }

    if (result is ApiPayloadError) {
        // success is true only for the result "read_confirmed"; the original message goes along so
        // the collector knows which message the answer belongs to.
        flow.send(
            ApiPayloadError(
                MessageViewResult(
                    success = (result.payload as BaseEntity?)?.result == "read_confirmed",
                    message = message
                )
            )
        )
    } else {
        flow.send(ApiMessageError(result.code, result.message))
    }
}
