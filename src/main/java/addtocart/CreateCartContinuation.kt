/*
 * Handles the cart-creation response. It keeps the new cart id on the model and in preferences,
 * saves the line count and emits the mapped cart. A missing id emits "Unknown error".
 */
package addtocart

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun createCart(
    model: AddProductToCartViewModel,
    response: GraphResponse<Storefront.Mutation>
) {
    val cartCreate = response.data?.cartCreate?.cart?.id
    // A missing id becomes "", so the empty check below catches it and selectedItem never stays
    // null.
    model.selectedItem = cartCreate?.toString() ?: ""
    if (model.selectedItem.isNullOrEmpty()) {
        model.state.emit(RequestOptions(label = "Unknown error"))
        return
    }
    val storefrontCart = response.data?.cartCreate?.cart
    // The `!!` holds because a non-null cart id means the cart itself was present.
    val cart = StorefrontMapper.mapCart(storefrontCart!!)
    // The id is saved before the count, and both are saved before the cart is emitted.
    model.preferences.requestNamedData(model.selectedItem!!)
    model.preferences.requestIntData((cart?.lines?.size ?: 0))
    model.state.emit(RequestOptions(extra = cart))
}
