/*
 * Forwards an optional API error to handleResult, targeting the view model's mutableEvents.
 */
package app.syvelio

import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import app.error.ApiError

suspend fun LibraryDetailsViewModel.LibraryDetailsCollector(error: ApiError?) {
    handleResult(mutableEvents, error)
}
