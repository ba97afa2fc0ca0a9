/*
 * Reports a failed note update on the loading state stream, where its request signalled loading,
 * not on the cart events.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions

import com.shopify.buy3.GraphError

suspend fun CartNoteUpdateErrorHandler(
    model: CartViewModel,
    error: GraphError
) { model.mutableLoadingState.emit(RequestOptions(label = error.message ?: "Unknown error")) }
