/*
 * Emits a GraphError's message, or "Unknown error" when the message is null, as a RequestOptions
 * label on the view model's productsState.
 */
package app.shop

import au.com.dortelio.ui.evvelin.main.ShopViewModel
import app.model.RequestOptions
import com.shopify.buy3.GraphError

internal class ShopErrorNotifier(private val viewModel: ShopViewModel, private val error: GraphError) {

    suspend fun notify() {
        val message = error.message ?: "Unknown error"
        viewModel.productsState.emit(RequestOptions(label = message))
    }
}
