/*
 * Emits an API error, possibly null, into the view model's summary state.
 */
package app.obtarex

import app.error.ApiError
import au.com.dortelio.ui.obtarex.ObtaRexViewModel
import app.ui.emitResult

internal suspend fun ObtaRexViewModel.loadObtaRexError(
  apiError: ApiError?
) {
  emitResult(mutableSummaryState, apiError)
}
