/*
 * Sends a pin request for the model's messageId and reports whether the server confirmed it. A
 * DefaultApiError is emitted first. A non-payload result becomes an ApiMessageError carrying its
 * code and message.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.error.ApiError
import app.messageview.MessageViewResult
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector

class PinMessage(
    private val repository: MessageRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val model: MessageModel
) {
    suspend operator fun invoke(fc: FlowCollector<ApiError>) {
        fc.emit(DefaultApiError())
        when (val apiError =
            repository.api.pinMessage(token, userId, centreId, model.messageId)) {
            is ApiPayloadError -> {
                // Success is true only when the BaseEntity result equals "message_pinned"; a null
                // payload gives false. The original model is passed back alongside that flag.
                fc.emit(
                    ApiPayloadError(
                        MessageViewResult(
                            (apiError.payload as BaseEntity?)?.result == "message_pinned",
                            model
                        )
                    )
                )
            }

            else -> fc.emit(ApiMessageError(apiError.code, apiError.message))
        }
    }
}
