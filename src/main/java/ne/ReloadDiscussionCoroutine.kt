/*
 * Forwards an ApiError to the view model's handleResult on mutableDiscussions, with no options.
 */
package ne

import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import app.error.ApiError

public suspend fun reloadDiscussionCoroutine(
    viewModel: ReflectionDiscussionViewModel,
    result: ApiError
) {
    viewModel.handleResult(viewModel.mutableDiscussions, result)
}
