package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.postview.PostViewResult
import app.remote.UpdateJsonJob
import com.google.gson.JsonObject
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.flow.FlowCollector

class PostNotificationSender(
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val postModel: PostModel
) {

    suspend fun load(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        // The response payload is never read: any ApiPayloadError counts as success and returns
        // the same postModel given to the constructor.
        // The user's notifications of the post are muted: {"post": {UserId, Token, CentreId, Id}}.
        val post = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Id", postModel.id)
        }
        val body = JsonObject().apply { add("post", post) }
        val handler = repository.api.api
        when (val result = handler.runSafely { UpdateJsonJob(handler, body).execute() }) {
            is ApiPayloadError ->  collector.emit(
                ApiPayloadError(
                    PostViewResult(
                        success = true,
                        post = postModel
                    )
                )
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
