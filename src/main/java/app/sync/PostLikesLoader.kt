/*
 * Refreshes the like count and liked-by list of a post and emits the updated model. The request
 * holds Token, UserId and PostId and passes through ImageJsonHelper.withUsername before it is
 * submitted. On a payload result the given PostModel is changed in place, so every holder of that
 * same instance sees the new values. An ApiPayloadError wrapping PostViewResult(true, model) is
 * then emitted.
 */
package app.sync

import au.com.dortelio.entity.MediaEntity

import app.remote.jsonSubmitCall
import au.com.dortelio.domain.model.PostModel
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.postview.PostViewResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class PostLikesLoader(
    private val repository: ReportRepository2,
    private val userId: String,
    private val token: String,
    private val username: String,
    private val model: PostModel
) {
    suspend operator fun FlowCollector<ApiError>.invoke() {
        emit(DefaultApiError())
        repository.api.client.runSafely { jsonSubmitCall(repository.api.client, JsonObject().apply {
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("PostId", model.id)
        }.let {
            ImageJsonHelper.withUsername(
                it,
                "Username",
                username,
                "activity",
                it
            )
        }) }.also { apiResult ->
            return emit(
                when (apiResult) {
                    is ApiPayloadError -> {
                        (apiResult.payload as MediaEntity?).also { post ->
                            model.apply {
                                // A null payload, or one with no likes value, sets likes to 0.
                                likes = post?.likes ?: 0
                                // likedBy is replaced only when the response carries one, and it
                                // is stored as a new mutable list. Otherwise the earlier list
                                // stays.
                                post?.likedBy?.let { likedBy = it.toMutableList() }
                            }
                        }
                        // The flag is always true here, even when the payload was null.
                        ApiPayloadError(PostViewResult(true, model))
                    }

                    else -> ApiMessageError(
                        apiResult.code,
                        apiResult.message
                    )
                }
            )
        }
    }
}
