/*
 * Emits a failed address deletion's message, or a generic label when it is null, as a
 * loading-state event.
 */
package app.ui.customer

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import com.shopify.buy3.GraphError

internal suspend fun CustomerAccountViewModel.showDeleteErrorCoroutine(
    error: GraphError,
) {
    mutableLoadingState.emit(
        RequestOptions(
            label = error.message ?: "Unknown error"
        )
    )
}
