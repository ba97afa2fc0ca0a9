/*
 * Passes the API error and injury id via emitResult to the view model's state.
 */
package app.injury

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.injurydetails.InjuryDetailViewModel

internal suspend fun InjuryDetailViewModel.saveInjuryDetail(
    injuryId: String,
    err: ApiError
) {
    emitResult(state, err, injuryId)
}
