/*
 * Hands each ApiError to BaseViewModel.emitResult together with sunscreenState, the stream used by
 * the tapped-child request.
 */
package app.base.fragment

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel

class SunscreenReportLoader(private val viewModel: SunscreenViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.sunscreenState, error)
    }
}
