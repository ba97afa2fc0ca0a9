package app.sms.viewholders

import app.error.ApiError
import au.com.dortelio.ui.staffcheckin.StaffCheckInViewModel

// Forwards a result to the view model's state flow
suspend fun roomSyncCoroutine(viewModel: StaffCheckInViewModel, error: ApiError) {
    // This sends the result to mutableState, where roomRefreshCoroutine uses mutableEvents.
    val state = viewModel.mutableState
    viewModel.emitResult(state, error)
}
