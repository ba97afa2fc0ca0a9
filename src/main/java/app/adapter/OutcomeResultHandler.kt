/*
 * Turns each ApiError subtype into one RequestOptions emission on listFlow. A default error gives
 * enabled, a message error gives its code as count and its message as label, and a payload error
 * passes its payload as extra. Any other subtype throws NoWhenBranchMatchedException.
 */
package app.adapter

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.RequestOptions
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

suspend fun LearningOutcomeViewModel.handleOutcomeResult(result: ApiError) {
    when (result) {
        is DefaultApiError -> listFlow.emit(RequestOptions(enabled = true))

        is ApiMessageError -> listFlow.emit(
            RequestOptions(
                count = result.code,
                label = result.message
            )
        )

        is ApiPayloadError -> listFlow.emit(
            RequestOptions(
                extra = result.payload
            )
        )

        else -> throw NoWhenBranchMatchedException()
    }
}
