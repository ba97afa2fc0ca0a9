/*
 * Flips a post's pinned state on the server and reports the result through the collector, emitting
 * DefaultApiError before the request is made.
 */
package app.sync

import app.remote.requestJsonFirst
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class PostPinUpdater(
    private val service: ServiceHolder,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val post: PostModel
) {
    suspend fun update(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // Sends the opposite of the current flag, and post itself is left unchanged here.
        val pinned = !post.isPinned
        val json = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
            addProperty("Pinned", pinned)
        }
        val data = ImageJsonHelper.withField(json, "CentreId", centreId, "posts", json)
        // The payload's result string is passed on as it is and may be null. Any other response
        // keeps its own code and message.
        when (val response = service.service.api.runSafely { service.service.api.requestJsonFirst(data) }) {
            is ApiPayloadError -> scope.emit(ApiPayloadError((response.payload as BaseEntity?)?.result))
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
