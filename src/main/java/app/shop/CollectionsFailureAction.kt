/*
 * Reports a failed collections query by emitting its message, or "Unknown error", as a label on
 * cartState.
 */
package app.shop

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphError

internal suspend fun CollectionsFailureAction(
    model: ShopViewModel,
    e: GraphError
) {
    model.cartState.emit(
        RequestOptions(
            label = e.message ?: "Unknown error"
        )
    )
}
