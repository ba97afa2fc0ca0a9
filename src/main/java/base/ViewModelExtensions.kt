package base

import app.error.ApiError
import app.model.RequestOptions
import app.ui.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Result handlers of BaseViewModel called with the view model first.
 */
object ViewModelExtensions {

    suspend fun emitState(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        viewModel.handleResult(stateFlow, error, options)
}
