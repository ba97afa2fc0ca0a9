/*
 * Takes the cart returned by a buyer identity update, maps it into the view model, reports its
 * line count to the repository (0 when absent) and emits it as a cart event.
 */
package app.cart

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun CartViewModel.applyBuyerIdentityCoroutine(
    result: GraphResponse<Storefront.Mutation>
) {
    val cartUpdate =
        result.data?.cartBuyerIdentityUpdate
            ?.cart

    cart =
        StorefrontMapper.mapCart(cartUpdate)
    repository.requestIntData(cart?.lines?.size ?: 0)
    mutableCartEvents.emit(RequestOptions(extra = cart))
}
