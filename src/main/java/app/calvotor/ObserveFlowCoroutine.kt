/*
 * Suspends while handleResult consumes the view model's resultFlow, passing along the optional
 * apiError.
 */
package app.calvotor

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import app.error.ApiError

suspend fun CalvoTorDetailsViewModel.observeFlow(
    apiError: ApiError?
) {
    handleResult(resultFlow, apiError)
}
