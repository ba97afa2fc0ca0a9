/*
 * Pushes the given ApiError into the view model's loading flow through emitResult.
 */
package childdetail

import app.error.ApiError
import au.com.dortelio.ui.childdetail.ChildDetailViewModel

suspend fun loadChildCoroutine(viewModel: ChildDetailViewModel, error: ApiError) {
    viewModel.emitResult(viewModel.mutableLoading, error)
}
