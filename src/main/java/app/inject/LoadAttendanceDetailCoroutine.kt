/*
 * Passes an ApiError to the attendance detail view model's _events holder through
 * BaseViewModel.emitValue, from a coroutine.
 */
package app.inject

import app.error.ApiError
import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import app.ui.BaseViewModel

class LoadAttendanceDetailCoroutine(private val viewModel: AttendanceDetailViewModel) {
    suspend operator fun invoke(state: ApiError) {
        BaseViewModel.emitValue(viewModel, viewModel._events, state)
    }
}
