package app.bridge

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.handleResult
import app.error.ApiError

class MessageListLoadCollector(
    val viewModel: MessageListViewModel,
) : suspend (Any?) -> Unit {
    /**
     * Load results go to events (the list stream), the same target as refresh results.
     */
    override suspend fun invoke(result: Any?) {
        viewModel.handleResult(viewModel.events, result as ApiError)
    }
}
