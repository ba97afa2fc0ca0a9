/*
 * Forwards an ApiError to the view model's handleResult along with mutableUiState.
 */
package app.dietary

import app.error.ApiError
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel

class DietaryDataLoader(val viewModel: DietaryViewModel) {
    suspend fun load(it: ApiError) {
        viewModel.handleResult(viewModel.mutableUiState, it)
    }
}
