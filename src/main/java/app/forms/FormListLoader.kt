/*
 * Forwards an ApiError to the view model's handleResult together with mutableState.
 */
package app.forms

import app.error.ApiError
import au.com.dortelio.ui.forms.list.FormListViewModel

class FormListLoader(val viewModel: FormListViewModel) {
    suspend fun load(it: ApiError) {
        viewModel.handleResult(viewModel.mutableState, it)
    }
}
