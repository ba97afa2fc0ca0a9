/*
 * Emits the error's message, or a generic label when it is null, on the error events flow.
 */
package app.ui.customer

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import com.shopify.buy3.GraphError

internal suspend fun CustomerAccountViewModel.showAddressErrorCoroutine(
    error: GraphError,
) {
    mutableErrorEvents.emit(
        RequestOptions(
            label = error.message ?: "Unknown error"
        )
    )
}
