package app.sync

import app.error.ApiPayloadError
import app.postview.LikeAndGoalResult
import app.remote.StringCallStepSeven
import app.remote.pairStringFetchContinuation
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The details PostSubmitAction loads for post and emits through it: the users who liked it
 * (media/likes/get, when it has likes) and the goals of its tagged children (children/goals, one
 * call a child, kept when the post names them), together as a LikeAndGoalResult.
 */
class PostDetailLoader(
    private val post: PostModel,
    private val action: PostSubmitAction,
    private val repository: CommentRepository,
    private val token: String,
    private val userId: String,
    private val centreId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = repository.api.api
        val likes = if (post.likes > 0) scope.async {
            api.runSafely { api.pairStringFetchContinuation(post.id, centreId) }
        } else null
        val goals = if (post.childrenGoals.isNotEmpty() && post.childrenIds.isNotEmpty()) scope.async {
            post.childrenIds.flatMap { childId ->
                val result = api.runSafely { api.StringCallStepSeven(centreId, userId, token, childId) }
                (if (result is ApiPayloadError) result.payload as List<GarnoToEntity>? else null).orEmpty()
            }
        } else null
        val people = likes?.await()
        val goalList = goals?.await()
        action.emit(
            ApiPayloadError(
                LikeAndGoalResult(
                    post,
                    (people?.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) },
                    goalList?.filter { post.childrenGoals.contains(it.id) }?.mapTo(ArrayList()) { EntityMapper.toGarnoToModel(it) }
                )
            )
        )
        return Unit
    }
}
