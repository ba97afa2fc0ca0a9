package app.messageview

import app.error.ApiError
import au.com.dortelio.ui.view.messageview.MessageViewModel

/** A like's results (the new like count) go to the flow the message list updates the row from (kind 6). */
internal class CollectGFlowJob(private val viewModel: MessageViewModel) {
    suspend fun run(result: ApiError) = viewModel.emitResult(viewModel.pinned, result)
}
