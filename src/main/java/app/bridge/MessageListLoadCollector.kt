package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.handleResult
import app.error.ApiError

class MessageListLoadCollector(
    val viewModel: MessageListViewModel,
) : suspend (ApiError) -> Unit {
    /**
     * Load results go to events (the list stream), the same target as refresh results.
     */
    override suspend fun invoke(result: ApiError) {
        viewModel.handleResult(viewModel.events, result)
    }
}
