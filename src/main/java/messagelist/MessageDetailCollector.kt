package messagelist

import app.error.ApiError
import au.com.dortelio.ui.messageboard.list.MessageListViewModel

/** The one-message load's results go to the list stream, as the list loads' do (kind 0). */
class MessageDetailCollector(private val viewModel: MessageListViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.handleResult(viewModel.events, result as ApiError)
}
