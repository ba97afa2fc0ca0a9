/*
 * Maps repository results to RequestOptions and emits them on a screen's state flow. Every handler
 * here, instance or companion, ends in the first handleResult, which converts through
 * toRequestOptions and emits exactly once. The rest differ only in name, and collectWithError
 * calls its extra argument refresh. A null or unrecognised ApiError throws
 * NoWhenBranchMatchedException before anything is emitted, so callers must pass one of the three
 * known kinds.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base of the view models. A repository result (an ApiError) becomes the RequestOptions that the
 * observing screen's BaseViewModelObserver reads: loading, an error (string id or text), or the
 * data with the options the caller passed along.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * DefaultApiError shows loading, ApiMessageError carries its code and message, ApiPayloadError
     * its payload as the data and options as the options. Any other kind throws.
     */
    suspend fun handleResult(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) {
        // options is passed through untouched; it matters only when error is an ApiPayloadError.
        stateFlow.emit(toRequestOptions(error, options))
    }

    /**
     * The same as handleResult, with the options passed under the name message.
     */
    suspend fun handleResult(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, message: String?) {
        // Naming the argument options selects the Any? overload; a positional String would resolve
        // to this overload again and recurse.
        handleResult(stateFlow, error, options = message)
    }

    /**
     * Identical to handleResult: a DefaultApiError here still emits the loading state, not a
     * result.
     */
    suspend fun emitResult(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun postResult(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun emitState(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    /**
     * Despite the name, an ApiPayloadError passed here is emitted as data, exactly as through
     * handleResult.
     */
    suspend fun handleError(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun handleResponse(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun sendError(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun sendEvent(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun emitValue(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun emitError(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    /**
     * refresh fills the options slot: with an ApiPayloadError it is emitted beside the payload,
     * otherwise dropped.
     */
    suspend fun collectWithError(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, refresh: Any? = null) =
        handleResult(stateFlow, error, refresh)

    suspend fun collectError(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    suspend fun emitResponse(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    /**
     * The last instance alias; it too emits exactly one RequestOptions.
     */
    suspend fun send(stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
        handleResult(stateFlow, error, options)

    /**
     * Static entry points for Java callers that hold the view model separately; each uses the view
     * model as the receiver of handleResult.
     */
    companion object {

        // Only the DefaultApiError case sets the first argument true, the loading state. For
        // example, ApiMessageError(code, "Not found") gives that code and message with no data.
        // ApiPayloadError(list) with options "x" gives list and "x" in the data slots. options is
        // dropped in the other two cases.
        fun toRequestOptions(error: ApiError?, options: Any?): RequestOptions = when (error) {
            is DefaultApiError -> RequestOptions(true, false, null, null, null, null, 62)
            is ApiMessageError -> RequestOptions(false, false, error.code, error.message, null, null, 51)
            is ApiPayloadError -> RequestOptions(false, false, null, null, error.payload, options, 15)
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        suspend fun handleError(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)

        @JvmStatic
        suspend fun emitResult(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)

        @JvmStatic
        suspend fun emitError(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)

        @JvmStatic
        suspend fun emitValue(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)

        @JvmStatic
        suspend fun sendError(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)

        // The view model argument is only the receiver. handleResult is final, so the mapping is
        // the same for every subclass.
        @JvmStatic
        suspend fun sendEvent(viewModel: BaseViewModel, flow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
            viewModel.handleResult(flow, error, options)
    }
}
