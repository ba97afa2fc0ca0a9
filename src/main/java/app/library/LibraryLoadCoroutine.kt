/*
 * Forwards an API error to the view model's emitError on its state flow.
 */
package app.library

import app.error.ApiError
import au.com.dortelio.ui.library.listing.LibraryViewModel

class LibraryLoadCoroutine(
    private val model: LibraryViewModel
) {
    suspend fun run(error: ApiError) {
        model.emitError(model.state, error)
    }
}
