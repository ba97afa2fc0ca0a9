/*
 * Suspends while passing an ApiError into the view model's mutableUiState through emitResult.
 */
package qip

import au.com.dortelio.ui.qip.QIPViewModel
import app.error.ApiError

suspend fun emitUiState(page: QIPViewModel, result: ApiError)
{
	page.emitResult(page.mutableUiState, result)
}
