/*
 * Emits an API error, possibly null, into the view model's time-sheets state.
 */
package app.obtarex

import app.error.ApiError
import au.com.dortelio.ui.obtarex.ObtaRexViewModel
import app.ui.emitResult

internal suspend fun ObtaRexViewModel.refreshObtaRexError(
  apiError: ApiError?
) {
  emitResult(mutableTimeSheetsState, apiError)
}
