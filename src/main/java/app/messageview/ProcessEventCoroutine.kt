/*
 * Forwards an ApiError to the view model's errors stream through emitResult and suspends until
 * that call returns.
 */
package app.messageview

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.view.messageview.MessageViewModel

internal class ProcessEventCoroutine (
    private val viewModel: MessageViewModel,
) {
    suspend fun run (event: ApiError){
        viewModel.emitResult(viewModel.errors, event)
    }
}
