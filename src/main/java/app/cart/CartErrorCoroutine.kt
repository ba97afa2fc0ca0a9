/*
 * Emits a cart event labelled with the error's message, or "Unknown error" when it has none.
 */
package app.cart

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.GraphError

suspend fun CartViewModel.cartErrorCoroutine(error: GraphError) {
    mutableCartEvents.emit(
        RequestOptions(
            label = error.message ?: "Unknown error"
        )
    )
}
