/*
 * Passes the error to BaseViewModel.handleError along with this view model's summaryFlow.
 */
package app.attendances

import app.error.ApiError
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.BaseViewModel

suspend fun AttendancesViewModel.loadAttendancesCoroutine(
    params: ApiError
) {
    BaseViewModel.handleError(this, summaryFlow, params)
}
