/*
 * Routes ElteRex load errors into handleResult with uiStateFlow, and ElteRexLoadCoroutine casts
 * each collected result to ApiError.
 */
package app.ui.list

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel

suspend fun ElteRexViewModel.handleElteRexError(error: ApiError) {
    handleResult(uiStateFlow, error)
}

/** The list load's collector: each result goes to [handleElteRexError]. */
class ElteRexLoadCoroutine(private val viewModel: ElteRexViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    /**
     * Any non-ApiError result throws ClassCastException.
     */
    override suspend fun invoke(result: Any?) = viewModel.handleElteRexError(result as ApiError)
}
