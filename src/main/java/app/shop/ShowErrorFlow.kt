/*
 * Emits the error message as the label of a RequestOptions on sortState, using "Unknown error"
 * when the message is null.
 */
package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphError

/**
 * Publishes the message of a Storefront error.
 */
internal class ShowErrorFlow(
    private val viewModel: ShopViewModel,
    private val error: GraphError
) {
    suspend fun run() {
        viewModel.sortState.emit(RequestOptions(label = error.message ?: "Unknown error"))
    }
}
