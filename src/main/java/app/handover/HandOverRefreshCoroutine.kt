package app.handover

import app.error.ApiError
import au.com.dortelio.ui.handover.HandOverViewModel

/**
 * Errors go to uiStateFlow, not to the eventFlow that submitHandOver uses.
 */
suspend inline fun handleError(model: HandOverViewModel, result: ApiError) = with(result) {
    model.emitResult(model.uiStateFlow, this)
}
