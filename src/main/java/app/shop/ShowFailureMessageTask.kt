package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphError

/**
 * Reports a query failure by emitting its message, or "Unknown error", as a label on
 * productsState.
 */
internal suspend fun ShowFailureMessageTask(
    model: ShopViewModel,
    e: GraphError
) {
    model.productsState.emit(
        RequestOptions(
            label = e.message ?: "Unknown error"
        )
    )
}
