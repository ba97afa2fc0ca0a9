/*
 * Forwards an optional API error to handleResult, targeting mutableState.
 */
package app.syvelio

import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import app.error.ApiError

suspend fun LibraryDetailsViewModel.LibraryEventCollector(error: ApiError?) {
    handleResult(mutableState, error)
}
