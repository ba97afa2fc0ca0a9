package app.handover

import app.error.ApiError
import au.com.dortelio.ui.handover.HandOverViewModel

/**
 * Errors go to uiStateFlow, not to the eventFlow that submitHandOver uses.
 */
suspend inline fun handleError(model: HandOverViewModel, result: ApiError) = with(result) {
    model.emitResult(model.uiStateFlow, this)
}

/** The child list load's collector: each result goes to [handleError]. */
class HandOverRefreshCoroutine(private val model: HandOverViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = handleError(model, result as ApiError)
}
