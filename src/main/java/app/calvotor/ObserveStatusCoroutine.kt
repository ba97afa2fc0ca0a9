/*
 * Suspends while handleResult consumes statusFlow with the optional apiError, alongside
 * observeFlow's resultFlow.
 */
package app.calvotor

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import app.error.ApiError

suspend fun CalvoTorDetailsViewModel.observeStatus(
    apiError: ApiError?
) {
    handleResult(statusFlow, apiError)
}
