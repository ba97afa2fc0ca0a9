/*
 * Loads a post's detail for display by fetching who liked it and the goals of its tagged children
 * concurrently inside coroutineScope. The two results are combined into one LikeAndGoalResult,
 * emitted as a payload. The likes call runs only when the post has likes. The goals calls run only
 * when the post has both goals and children, one call per child, and failed calls add nothing. No
 * DefaultApiError is emitted first, and no branch here emits an ApiMessageError.
 */
package app.sync

import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel
import app.error.ApiPayloadError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import app.ui.click.EntityMapper
import app.postview.LikeAndGoalResult
import app.error.ApiError
import app.remote.StringCallStepSeven
import app.remote.pairStringFetchContinuation
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.UserEntity

fun ReportRepository3.postDetailLoader(
    centreId: String,
    postModel: PostModel,
    profileRelatedToId: String,
    profileRelatedToType: String
) = flow {
    coroutineScope {
        // takeIf turns the condition into a nullable Deferred, so a skipped request leaves its
        // awaited value null and the matching field of the result null.
        val peopleDeferred = (postModel.likes > 0)
            .takeIf { it }?.let { async { postUpdateRequest(this@postDetailLoader, centreId, postModel) } }
        val goalDeferred = (postModel.childrenGoals.isNotEmpty() && postModel.childrenIds.isNotEmpty()).takeIf { it }?.let {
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

        // Both requests start before either await, so they run in parallel. coroutineScope waits
        // for both and cancels the other if one throws.
        val people = peopleDeferred?.await()
        val goalsResult = goalDeferred?.await()

        // Goals are kept only if their id is in the post's childrenGoals, so childrenGoals [g1]
        // drops a returned g2.
        emit(ApiPayloadError(
            LikeAndGoalResult(
                post = postModel,
                likes = (people?.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) } as MutableList<UserModel>?,
                goals = goalsResult
                    ?.filter { id -> postModel.childrenGoals.contains(id.id) }
                    ?.mapTo(ArrayList()) { EntityMapper.toGarnoToModel(it) }
            ))
        )
    }
}

/** The users who liked post (media/likes/get). */
private suspend fun postUpdateRequest(repository: ReportRepository3, centreId: String, post: PostModel): ApiError {
    val api = repository.api.api
    return api.runSafely { api.pairStringFetchContinuation(post.id, centreId) }
}

/**
 * The goals of post's tagged children (children/goals, one call a child) as the user
 * (profileRelatedToId, with the token profileRelatedToType); a failed call adds nothing.
 */
private suspend fun postSubmitCoroutine(
    post: PostModel,
    repository: ReportRepository3,
    centreId: String,
    profileRelatedToId: String,
    profileRelatedToType: String
): List<GarnoToEntity> {
    val api = repository.api.api
    // flatMap joins each child's list in childrenIds order, so one goal returned for two children
    // appears twice.
    return post.childrenIds.flatMap { childId ->
        val result = api.runSafely { api.StringCallStepSeven(centreId, profileRelatedToId, profileRelatedToType, childId) }
        @Suppress("UNCHECKED_CAST")
        (if (result is ApiPayloadError) result.payload as List<GarnoToEntity>? else null).orEmpty()
    }
}
