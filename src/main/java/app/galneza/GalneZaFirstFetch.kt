/*
 * Hands each ApiError to BaseViewModel.emitResult together with the view model's reportResult
 * stream.
 */
package app.galneza

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.galneza.GalneZaViewModel

class GalneZaFirstFetch(private val viewModel: GalneZaViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.reportResult, error)
    }
}
