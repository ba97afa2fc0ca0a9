package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.handleResult
import app.error.ApiError

class MessageListPollCollector(
    val viewModel: MessageListViewModel,
) : suspend (ApiError) -> Unit {
    /**
     * Poll results go to errors (the new-message count stream), separate from the list results.
     */
    override suspend fun invoke(result: ApiError) {
        viewModel.handleResult(viewModel.errors, result)
    }
}
