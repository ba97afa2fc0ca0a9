package app.sms.viewholders

import app.error.ApiError
import au.com.dortelio.ui.staffcheckin.StaffCheckInViewModel

// Forwards a result to the view model's event flow
suspend fun roomRefreshCoroutine(viewModel: StaffCheckInViewModel, error: ApiError) {
    // The sign-in listener uses this, so its results go to mutableEvents, not mutableState.
    val event = viewModel.mutableEvents
    viewModel.emitResult(event, error)
}
