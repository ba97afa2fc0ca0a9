/*
 * Suspending extension that passes an ApiError to BaseViewModel.emitError, aimed at this view
 * model's actionState.
 */
package app.messageview

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.view.messageview.MessageViewModel

suspend fun MessageViewModel.emitActionError(error: ApiError) {
    BaseViewModel.emitError(this, this.actionState, error)
}
