package app.sync

import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel
import app.error.ApiPayloadError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import app.ui.click.EntityMapper
import app.postview.LikeAndGoalResult

suspend fun ReportRepository3.postDetailLoader(
    centreId: String,
    postModel: PostModel,
    profileRelatedToId: String,
    profileRelatedToType: String
) = flow {
    // Both requests run concurrently here; if either fails, the other is cancelled and the failure
    // propagates out of the flow.
    coroutineScope {
        // Likers are fetched only when likeCount is positive; otherwise people stays null.
        val peopleDeferred = (postModel.likeCount > 0)
            .takeIf { it }?.let { async { postUpdateRequest(this@postDetailLoader, centreId, postModel) } }
        // Goals are fetched only when the post has both goal ids and child ids; otherwise goals
        // stays null.
        val goalDeferred = (postModel.goalIds.isNotEmpty() && postModel.childIds.isNotEmpty()).takeIf { it }?.let {
            async {
                postSubmitCoroutine(
                    postModel,
                    this@postDetailLoader,
                    centreId,
                    profileRelatedToId,
                    profileRelatedToType
                )
            }
        }

        val people = peopleDeferred?.await()
        val goalsResult = goalDeferred?.await()

        emit(ApiPayloadError(
            LikeAndGoalResult(
                post = postModel,
                likes = people?.payload?.map { EntityMapper.toUserModel(it) } as MutableList<UserModel>?,
                goals = goalsResult?.payload
                    ?.filter { id -> postModel.goalIds.contains(id.id) }
                    ?.mapTo(ArrayList()) { EntityMapper.toGarnoToModel(it) }
            ))
        )
    }
}
