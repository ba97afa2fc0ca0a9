/*
 * Forwards an API error through emitResult to the view model's events.
 */
package app.injury

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.injurydetails.InjuryDetailViewModel

internal suspend fun InjuryDetailViewModel.loadInjuryDetail(
    err: ApiError
) {
    emitResult(events, err)
}
