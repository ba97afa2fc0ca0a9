/*
 * Emits a GraphQL error's message, or "Unknown error" when it has none, on the view model's error
 * events.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions

import com.shopify.buy3.GraphError

suspend fun CartFetchErrorEmitter(
    model: CartViewModel,
    error: GraphError
) { model.mutableErrorEvents.emit(RequestOptions(label = error.message ?: "Unknown error")) }
