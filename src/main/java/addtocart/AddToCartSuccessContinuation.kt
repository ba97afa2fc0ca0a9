/*
 * Handles the add-lines response. A response without a cart emits "Unknown error". Otherwise it
 * saves the cart's line count and emits the mapped cart as extra.
 */
package addtocart

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun addToCartSuccess(
    model: AddProductToCartViewModel,
    response: GraphResponse<Storefront.Mutation>
) {
    val storefrontCart = response.data?.cartLinesAdd?.cart
    if (storefrontCart == null) {
        model.state.emit(RequestOptions(label = "Unknown error"))
        return
    }
    val cart = StorefrontMapper.mapCart(storefrontCart)
    // Counts lines, not units: two lines of quantity 3 each save 2, and a null mapping saves 0.
    model.preferences.requestIntData((cart?.lines?.size ?: 0))
    model.state.emit(RequestOptions(extra = cart))
}
