package app.sync

import app.error.ApiError
import app.media.upload.ApiClient
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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

/** Likes post as userName (no centre id is sent): whether the server liked it. */
fun AttendanceRepository.likePost(post: PostModel, userName: String, userId: String, token: String) =
    ReportRepository(ApiClient(api)).like("", userId, token, userName, post.id)
