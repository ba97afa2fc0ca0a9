/*
 * Lets code outside a BaseViewModel push a repository result onto a state flow as one
 * RequestOptions. Mapping and emitting happen in the view model's handleResult, so its rules hold
 * here. DefaultApiError gives loading, ApiMessageError its code and message, and ApiPayloadError
 * its payload and options. A null or any other kind throws.
 */
package app.ui

import app.error.ApiError
import app.model.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

/*
 * The result handlers of BaseViewModel as top-level functions, for callers that pass the view model
 * first: each hands the result to viewModel.handleResult.
 */

suspend fun handleResult(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

/**
 * Same outcome as handleResult above; the name does not limit which result kind is accepted.
 */
suspend fun emitResult(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun postResult(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun emitState(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

/**
 * Takes any of the three results, not only failures; a payload is emitted as data.
 */
suspend fun handleError(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun handleResponse(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun emitError(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

/**
 * refresh reaches the emitted RequestOptions only beside an ApiPayloadError payload.
 */
suspend fun collectWithError(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, refresh: Any? = null) =
    viewModel.handleResult(stateFlow, error, refresh)

suspend fun collectError(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

/**
 * Exists only at top level; BaseViewModel has no applyResult member.
 */
suspend fun applyResult(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun emitResponse(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

suspend fun emitValue(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)

/**
 * Like every function here, send must be called from a coroutine or another suspend function.
 */
suspend fun send(viewModel: BaseViewModel, stateFlow: FlowCollector<RequestOptions>, error: ApiError?, options: Any? = null) =
    viewModel.handleResult(stateFlow, error, options)
