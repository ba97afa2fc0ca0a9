package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.handleResult
import app.error.ApiError

class MessageListRefreshCollector(
    val viewModel: MessageListViewModel,
) : suspend (ApiError) -> Unit {
    /**
     * Refresh results go to events (the list stream), the same target as load results.
     */
    override suspend fun invoke(result: ApiError) {
        viewModel.handleResult(viewModel.events, result)
    }
}
