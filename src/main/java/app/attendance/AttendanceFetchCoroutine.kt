/*
 * Passes the view model's attendanceFlow and the given ApiError to emitResult.
 */
package app.attendance

import app.error.ApiError
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesViewModel.fetchAttendance(error: ApiError) {
    emitResult(attendanceFlow, error)
}
