/*
 * Submits edited discussion content: it emits a ViewState with enabled set to true on
 * mutableComments, calls submitReflection on the repository, then passes the result to
 * handleResult on mutableError with the content as options.
 */
package ne

import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import app.model.RequestOptions as ViewState
import app.model.RequestOptions
import app.reflections.submitReflection

public suspend fun editDiscussionCoroutine(
    viewModel: ReflectionDiscussionViewModel,
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    content: String
) {
    viewModel.mutableComments.emit(ViewState(enabled = true))
    val result = viewModel.repository.submitReflection(centreId, staffId, token, centreName, staffName, content)
    viewModel.handleResult(viewModel.mutableError, result, options = content)
}
