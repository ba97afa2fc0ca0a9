package state

import app.error.ApiPayloadError
import app.model.RequestOptions

/*
 * A screen's state under the names its view model gives it: a RequestOptions (loading, error
 * text, data), built with the arguments the view models pass.
 */

typealias ViewState = RequestOptions
typealias UiState = RequestOptions
typealias ResultState = RequestOptions
typealias ChildDetailState = RequestOptions

fun ViewState(isLoading: Boolean = false): RequestOptions = RequestOptions(isLoading, false, null, null, null, null, 0)

/**
 * data is the result, message an error text.
 */
fun UiState(isLoading: Boolean = false, data: Any? = null, message: String? = null): RequestOptions =
    RequestOptions(isLoading, false, null, message, data, null, 0)

fun ResultState(isLoading: Boolean = false): RequestOptions = RequestOptions(isLoading, false, null, null, null, null, 0)

fun ChildDetailState(isLoading: Boolean = false): RequestOptions = RequestOptions(isLoading, false, null, null, null, null, 0)

/**
 * A successful repository result carrying data (an ApiPayloadError).
 */
typealias DataSuccess = ApiPayloadError
