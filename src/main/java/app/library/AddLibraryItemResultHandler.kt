package app.library

import app.error.ApiError
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel

/**
 * Hands the results of adding a library item (loading, then true or false, or the error) to the
 * view model's events.
 */
class AddLibraryItemResultHandler(private val viewModel: AddLibraryItemViewModel) : suspend (ApiError) -> Unit {

    override suspend fun invoke(error: ApiError) {
        viewModel.handleResult(viewModel.events, error)
    }
}
