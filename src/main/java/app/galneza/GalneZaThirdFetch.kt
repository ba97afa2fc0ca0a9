/*
 * Hands each ApiError to BaseViewModel.emitResult together with the view model's downloadedPdfFile
 * stream.
 */
package app.galneza

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.galneza.GalneZaViewModel

class GalneZaThirdFetch(private val viewModel: GalneZaViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.downloadedPdfFile, error)
    }
}
