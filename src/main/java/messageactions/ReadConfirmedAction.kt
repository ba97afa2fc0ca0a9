package messageactions

import app.error.ApiError
import au.com.dortelio.ui.view.messageview.MessageViewModel

/** Each read confirmation result goes to the flow the message list handles it from (kind 4). */
class ReadConfirmedAction(private val viewModel: MessageViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitResult(viewModel.messageDeleted, result as ApiError)
}
