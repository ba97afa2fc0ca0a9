package app.cart

import app.model.InternalData
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.GraphError

/**
 * Emits only a message, with "Unknown error" used when the error carries none.
 */
suspend fun CartViewModel.cartErrorCoroutine(error: GraphError) {
    mutableCartEvents.emit(
        InternalData(
            message = error.message ?: "Unknown error"
        )
    )
}
