/*
 * Forwards an API error to the view model's emitError on its events flow.
 */
package app.library

import app.error.ApiError
import au.com.dortelio.ui.library.listing.LibraryViewModel

class LibraryFetchCoroutine(
    private val model: LibraryViewModel
) {
    suspend fun run(error: ApiError) {
        model.emitError(model.events, error)
    }
}
