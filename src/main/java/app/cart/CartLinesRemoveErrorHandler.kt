/*
 * Reports a failed line removal on the cart event stream, the same stream its request signalled
 * loading on.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions

import com.shopify.buy3.GraphError

suspend fun CartLinesRemoveErrorHandler(
    model: CartViewModel,
    error: GraphError
) { model.mutableCartEvents.emit(RequestOptions(label = error.message ?: "Unknown error")) }
