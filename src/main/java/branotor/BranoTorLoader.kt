package branotor

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.branotor.list.BranoTorViewModel

/**
 * Routes the error through handleResult against the view model's state.
 */
suspend fun loadBranoTor(error: ApiError, viewModel: BranoTorViewModel) {
    handleResult(viewModel, viewModel.mutableState, error)
}
