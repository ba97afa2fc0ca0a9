/*
 * Hands each ApiError it receives to BaseViewModel.emitResult together with the view model's
 * sunscreenStatus stream.
 */
package app.base.fragment

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel

class SunscreenDataLoader(private val viewModel: SunscreenViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.sunscreenStatus, error)
    }
}
