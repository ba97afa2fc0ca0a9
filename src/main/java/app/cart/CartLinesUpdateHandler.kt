/*
 * Applies a successful line update by storing the mapped cart, sending its line count to the
 * repository and publishing the cart as a cart event.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions
import app.storefront.StorefrontMapper

import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun CartLinesUpdateHandler(
    model: CartViewModel,
    response: GraphResponse<Storefront.Mutation>
) {
    val cart = response.data?.cartLinesUpdate?.cart

    if (cart == null) {
        model.mutableCartEvents.emit(RequestOptions(label = "Unknown error"))
        return
    }

    model.cart = StorefrontMapper.mapCart(cart)

    // A cart with no line list counts as 0.
    model.repository.requestIntData(
        model.cart?.lines?.size ?: 0
    )

    model.mutableCartEvents.emit(
        RequestOptions(extra = model.cart)
    )
}
