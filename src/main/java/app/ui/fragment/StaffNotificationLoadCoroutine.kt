/*
 * Forwards an ApiError to handleResult together with this view model's mutableState.
 */
package app.ui.fragment

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.notificationstaff.StaffNotificationViewModel

suspend fun StaffNotificationViewModel.handleStaffNotificationError(error: ApiError) {
    handleResult(mutableState, error)
}
