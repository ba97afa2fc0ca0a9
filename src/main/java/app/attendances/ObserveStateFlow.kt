/*
 * Forwards an error result to handleResult together with the view model's state.
 */
package app.attendances

import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.handleResult
import app.error.ApiError

suspend fun AttendancesViewModel.observeStateFlow(result: ApiError) {
    handleResult(state, result)
}
