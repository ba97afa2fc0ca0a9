/*
 * Suspends while passing an ApiError into the view model's mutableEvents through emitResult.
 */
package qip

import au.com.dortelio.ui.qip.QIPViewModel
import app.error.ApiError

suspend fun emitEvent(page: QIPViewModel, result: ApiError)
{
	page.emitResult(page.mutableEvents, result)
}
