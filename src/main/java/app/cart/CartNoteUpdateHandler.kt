/*
 * Applies a successful note update by storing the mapped cart, passing its line count to the
 * repository and publishing it on the loading state stream.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions
import app.storefront.StorefrontMapper

import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun CartNoteUpdateHandler(
    model: CartViewModel,
    response: GraphResponse<Storefront.Mutation>
) {
    val cart =
        response.data?.cartNoteUpdate?.cart

    // Without a returned cart, a generic error is emitted and model.cart keeps its old value.
    if (cart == null) {
        model.mutableLoadingState.emit(RequestOptions(label = "Unknown error"))
        return
    }

    model.cart = StorefrontMapper.mapCart(cart)

    model.repository.requestIntData(
        model
            .cart
            ?.lines
            ?.size ?: 0
    )

    model.mutableLoadingState.emit(RequestOptions(extra = model.cart))

}
