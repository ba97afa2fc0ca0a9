/*
 * Passes the view model's absenceFlow and the given ApiError to emitResult.
 */
package app.attendance

import app.error.ApiError
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesViewModel.syncAbsence(error: ApiError) {
    emitResult(absenceFlow, error)
}
