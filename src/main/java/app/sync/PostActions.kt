package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.postview.PostViewResult
import app.remote.ApplyJsonJob
import com.google.gson.JsonObject
import app.media.upload.ApiClient
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/*
 * The timeline post actions the post view model sends, each on the repository it holds for it:
 * a loading state, then the action's result or the error.
 */

/** Votes in post's poll (vote, with other's free text) as username: a PostViewResult. */
fun ReportFlowFactory.votePost(
    centreId: String,
    userId: String,
    token: String,
    post: PostModel,
    username: String,
    vote: String,
    other: String
): Flow<ApiError> = flow {
    with(PollVoteSubmitter(this@votePost, centreId, userId, token, post, username, vote, other)) { invoke() }
}

/** Pins post, or unpins a pinned one: the server's result word. */
fun ServiceHolder.flagPost(centreId: String, userId: String, token: String, post: PostModel): Flow<ApiError> = flow {
    PostPinUpdater(this@flagPost, centreId, userId, token, post).update(this)
}

/** Mutes the user's notifications of post: a PostViewResult with the post. */
fun ReportRepository.hidePost(centreId: String, userId: String, token: String, post: PostModel): Flow<ApiError> = flow {
    PostNotificationSender(this@hidePost, centreId, userId, token, post).load(this)
}

/** Likes (or unlikes) post as userName (no centre id is sent): a PostViewResult with the post's likes as the server left them. */
fun AttendanceRepository.likePost(post: PostModel, userName: String, userId: String, token: String) =
    ReportRepository(ApiClient(api)).like("", userId, token, userName, post.id).map { result ->
        val liked = result.payload as? Boolean ?: return@map result
        if (liked != post.likedBy.contains(userId)) {
            if (liked) post.likedBy.add(userId) else post.likedBy.remove(userId)
            post.likes += if (liked) 1 else -1
        }
        ApiPayloadError(PostViewResult(true, post))
    }

/** Shares post to the top of the timeline: the pin (or unpin) of flagPost. */
fun ReportRepository.sharePost(centreId: String, userId: String, token: String, post: PostModel): Flow<ApiError> =
    ServiceHolder(api).flagPost(centreId, userId, token, post)

/** Deletes post (media/post/delete): a PostViewResult with the post. */
fun ReportRepository.deletePost(centreId: String, userId: String, token: String, post: PostModel): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val json = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("Id", post.id)
    }
    val data = ImageJsonHelper.withField(json, "CentreId", centreId, "posts", json)
    val remote = api.api
    when (val response = remote.runSafely { ApplyJsonJob(remote, data).execute() }) {
        is ApiPayloadError -> emit(ApiPayloadError(PostViewResult(true, post)))
        else -> emit(ApiMessageError(response.code, response.message))
    }
}

/** The users who liked post and its children's goals, for the post info dialog: a LikeAndGoalResult. */
fun ReportRepository3.reportPost(post: PostModel, centreId: String, userId: String, token: String): Flow<ApiError> =
    postDetailLoader(centreId, post, userId, token)
