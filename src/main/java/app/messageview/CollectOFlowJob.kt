package app.messageview

import app.error.ApiError
import au.com.dortelio.ui.view.messageview.MessageViewModel

/** A posted comment's results go to the flow the message list adds the comment from (kind 7). */
class CollectOFlowJob(private val viewModel: MessageViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitResult(viewModel.reported, result as ApiError)
}
