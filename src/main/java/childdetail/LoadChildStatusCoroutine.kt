/*
 * Pushes the given ApiError into the view model's UI state flow through emitResult.
 */
package childdetail

import app.error.ApiError
import au.com.dortelio.ui.childdetail.ChildDetailViewModel

suspend fun loadChildStatusCoroutine(viewModel: ChildDetailViewModel, error: ApiError) {
    viewModel.emitResult(viewModel.mutableUiState, error)
}
