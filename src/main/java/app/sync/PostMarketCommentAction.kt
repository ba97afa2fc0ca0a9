/*
 * Posts a comment on a market item and reports whether the server accepted it. invoke emits
 * DefaultApiError, builds a JSON body from the comment text, ids, token and username, passes it
 * with the centre id to ImageJsonHelper.addField, and sends the returned record through
 * JsonPayloadParser. The outcome is paired with the original model.
 */
package app.sync

import app.remote.JsonPayloadParser
import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.lanlenix.details.MarketItemCommentResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class PostMarketCommentAction(
    val repository: ReportRepository,
    val userId: String,
    val token: String,
    val username: String,
    val centreId: String,
    val commentId: String,
    val model: CommentModel,
) {
    suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val info = JsonObject()
        info.addProperty("Comment", model.comment); info.addProperty("Id", commentId)
        info.addProperty("UserId", userId); info.addProperty("Token", token)
        info.addProperty("Username", username)
        val record = ImageJsonHelper.addField(info, "CentreId", centreId, "message", info)
        val api = repository.apiClient.api
        val r = api.runSafely { JsonPayloadParser(api, record).parse() }
        when (r) {
            is ApiPayloadError -> {
                val msg = (r.payload as BaseEntity?)?.result
                // Only a result of exactly "commented" gives true; other text or a null payload
                // gives false, still inside an ApiPayloadError.
                collector.emit(ApiPayloadError(MarketItemCommentResult(msg == "commented", model)))
            }
            else -> collector.emit(ApiMessageError(r.code, r.message))
        }
    }
}
