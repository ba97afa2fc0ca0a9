/*
 * Runs collectWithError on the view model's mutableSave, passing the supplied ApiError.
 */
package app.velnovex.add

import app.error.ApiError
import app.ui.collectWithError
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingViewModel

suspend fun StaffMeetingFetchCoroutine(
    model: AddStaffMeetingViewModel,
    error: ApiError
): Unit {
    model.collectWithError(model.mutableSave, error)
}
