/*
 * Forwards an error result to handleResult with totalFlow, the same call observeTotalFlow makes.
 */
package app.attendances

import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.handleResult
import app.error.ApiError

suspend fun AttendancesViewModel.observeTotalFlowResult(result: ApiError) {
    handleResult(totalFlow, result)
}
