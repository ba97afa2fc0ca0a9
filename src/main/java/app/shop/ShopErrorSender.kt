/*
 * Emits a GraphError's message, or "Unknown error" if it is null, as a RequestOptions label on
 * filterState, not productsState.
 */
package app.shop

import au.com.dortelio.ui.evvelin.main.ShopViewModel
import app.model.RequestOptions
import com.shopify.buy3.GraphError

internal class ShopErrorSender(
    private val viewModel: ShopViewModel,
    private val error: GraphError,
) {

    suspend fun send() {
        val message = error.message ?: "Unknown error"
        viewModel.filterState.emit(RequestOptions(label = message))
    }
}
