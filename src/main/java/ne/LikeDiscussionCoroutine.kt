package ne

import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import state.ViewState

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
    // Loading and result share one flow, so observers see progress and then the outcome.
    viewModel.mutableComments.emit(ViewState(true))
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
