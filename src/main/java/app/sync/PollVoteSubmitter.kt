/*
 * Records a user's poll vote on a post and emits a PostViewResult describing it. The request JSON
 * starts with UserId and Token, then adds Username, CentreId and the post id.
 * ImageJsonHelper.addVote returns the object that is sent, with that JSON nested inside it as
 * "poll". The emitted result pairs the success flag with the unchanged post model and a
 * PollResultModel built from the local vote values, not from the response.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.postview.PostViewResult
import app.remote.ValidateForm
import kotlinx.coroutines.flow.FlowCollector

class PollVoteSubmitter(
    private val repository: ReportFlowFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val model: PostModel,
    private val username: String,
    private val vote: String,
    private val other: String
) {
    suspend operator fun FlowCollector<ApiError>.invoke() {
        emit(DefaultApiError())
        // The success flag is true only for a "poll_updated" result. On any other outcome,
        // ApiMessageError carries the code and message, and no vote model is emitted.
        repository.repository.client.runSafely {
ValidateForm(repository.repository.client,
                ImageJsonHelper
                    .newJson("UserId", userId, "Token", token)
                    .let { json ->
                        json.addProperty("Username", username)
                        json.addProperty("CentreId", centreId)
                        json.addProperty("Id", model.id)
                        // The JSON assembled above goes under "poll" in the object returned by
                        // addVote, not at the top level of the request.
                        ImageJsonHelper.addVote(json, "Vote", vote, "Other", other)
                            .apply { add("poll", json) }
                    })()
}.also { apiResult ->
            return emit(
                when (apiResult) {
                    is ApiPayloadError -> ApiPayloadError(
                        PostViewResult(
                            (apiResult.payload as BaseEntity?)?.result == "poll_updated",
                            model,
                            PollResultModel(vote, userId, token, other)
                        )
                    )

                    else -> ApiMessageError(
                        apiResult.code,
                        apiResult.message
                    )
                }
            )
        }
    }
}
