package app.ralbelia

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel

/**
 * Same as the status variant, but errors are reported against calvoTorState instead.
 */
class CalvoTorDataSuspend(private val viewModel: CalvoTorViewModel) :
    suspend (ApiError) -> Unit {
    override suspend operator fun invoke(p1: ApiError) {
        BaseViewModel.handleError(
            viewModel = viewModel,
            flow = viewModel.calvoTorState,
            error = p1
        )
    }
}
