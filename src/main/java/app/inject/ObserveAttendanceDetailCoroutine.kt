/*
 * Passes an ApiError to the attendance detail view model's _uiState holder through
 * BaseViewModel.emitValue, from a coroutine.
 */
package app.inject

import app.error.ApiError
import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import app.ui.BaseViewModel

class ObserveAttendanceDetailCoroutine(private val viewModel: AttendanceDetailViewModel) {
    suspend operator fun invoke(item: ApiError) {
        BaseViewModel.emitValue(viewModel, viewModel._uiState, item)
    }
}
