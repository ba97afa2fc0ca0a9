package app.base.fragment

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel

class SunscreenReportLoader(private val viewModel: SunscreenViewModel) {
    /**
     * Routes the error from a failed recording into sunscreenState for its observers.
     */
    suspend operator fun invoke(error: ApiError) {
        BaseViewModel.emitResult(viewModel, viewModel.sunscreenState, error)
    }
}
