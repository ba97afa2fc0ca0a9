/*
 * Applies a successful line removal by mapping the returned cart onto the view model, passing its
 * line count to the repository and publishing the cart as a cart event.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions
import app.storefront.StorefrontMapper

import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun CartLinesRemoveHandler(
    model: CartViewModel,
    response: GraphResponse<Storefront.Mutation>
) {
    val cart =
        response.data?.cartLinesRemove?.cart

    // A response without a cart becomes a generic error and leaves model.cart unchanged.
    if (cart == null) {
        model.mutableCartEvents.emit(RequestOptions(label = "Unknown error"))
        return
    }

    model.cart =
        StorefrontMapper.mapCart(cart)

    model.repository.requestIntData(
        model
            .cart
            ?.lines
            ?.size
            ?: 0
    )

    model.mutableCartEvents.emit(
        RequestOptions(
            extra = model.cart
        )
    )
}
