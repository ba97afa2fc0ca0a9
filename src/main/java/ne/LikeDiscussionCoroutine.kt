/*
 * Sends a like or unlike for a discussion: it emits a ViewState with enabled set to true on
 * mutableComments, then passes the result of likeDiscussion, which receives the current isLiked
 * state, to handleResult on that same flow.
 */
package ne

import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import app.model.RequestOptions as ViewState
import app.model.RequestOptions
import app.reflections.likeDiscussion

public suspend fun likeDiscussionCoroutine(
    viewModel: ReflectionDiscussionViewModel,
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    discussionId: String,
    isLiked: Boolean
) {
    viewModel.mutableComments.emit(ViewState(enabled = true))
    val result = viewModel.repository.likeDiscussion(
        centreId,
        staffId,
        token,
        centreName,
        staffName,
        discussionId,
        isLiked
    )
    viewModel.handleResult(viewModel.mutableComments, result)
}
