package app.ralbelia

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel

/**
 * Error callback that passes an ApiError to the shared handler against calvoTorStatus.
 */
class CalvoTorFlowSuspend(private val viewModel: CalvoTorViewModel) :
    suspend (ApiError) -> Unit {

    override suspend operator fun invoke(p1: ApiError) {
        BaseViewModel.handleError(
            viewModel = viewModel,
            flow = viewModel.calvoTorStatus,
            error = p1
        )
    }
}
