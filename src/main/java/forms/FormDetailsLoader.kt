/*
 * Passes an ApiError to handleResult together with the view model's mutableDetails state.
 */
package forms

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.forms.details.FormDetailsViewModel

suspend fun loadFormDetails(error: ApiError, viewModel: FormDetailsViewModel) {
    handleResult(viewModel, viewModel.mutableDetails, error)
}
