/*
 * Works like DietaryDataLoader, but routes the ApiError into mutableUiState2, the view model's
 * second state.
 */
package app.dietary

import app.error.ApiError
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel

class DietaryOptionLoader(val viewModel: DietaryViewModel) {
    suspend fun load(it: ApiError) {
        viewModel.handleResult(viewModel.mutableUiState2, it)
    }
}
