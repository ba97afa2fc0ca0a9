package handlers

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel

/** The sunscreen detail load's collector: each result goes to the view model's load events. */
class LoadDetailBlock(private val viewModel: SunscreenDetailViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        BaseViewModel.handleError(viewModel, viewModel.mutableLoadEvents, result as ApiError)
    }
}
