package app.centre.checkin

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel

/**
 * Passes the possibly null error to handleResult, which targets mutableNavigationSignal.
 */
suspend fun CentreCheckInViewModel.collectNotes(apiError: ApiError?) {
    handleResult(this, mutableNavigationSignal, apiError)
}
