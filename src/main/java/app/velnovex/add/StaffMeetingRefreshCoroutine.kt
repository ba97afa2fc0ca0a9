/*
 * Refresh entry point that hands mutableSave and the given ApiError to the model's
 * collectWithError.
 */
package app.velnovex.add

import app.error.ApiError
import app.ui.collectWithError
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingViewModel

suspend fun StaffMeetingRefreshCoroutine(
    model: AddStaffMeetingViewModel,
    error: ApiError
): Unit {
    model.collectWithError(model.mutableSave, error)
}
