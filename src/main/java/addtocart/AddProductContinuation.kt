/*
 * Starts an add-to-cart request: it signals loading on state, reloads the cart id from preferences
 * and picks one of two repository calls. The repository passes its result to handler kinds 0/1 or
 * kinds 2/3, which emit the final state.
 */
package addtocart

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

internal suspend fun addProduct(model: AddProductToCartViewModel, id: String, quantity: Int) {
    // The loading state is emitted before any repository call, so observers see it even if a call
    // fails right away.
    model.state.emit(RequestOptions(true))
    model.selectedItem = model.preferences.fetchPage()
    // An existing cart gets the line added, otherwise a new cart is created
    if (model.selectedItem.isNullOrEmpty().not()) {
        val lineItems = arrayListOf(
            Storefront.CartLineInput(ID(id))
                .setQuantity(quantity)
        )
        model.cartRepository.createCart(
            lineItems,
            model.selectedItem!!,
            AddToCartResultHandler(model, kind = 0),
            AddToCartResultHandler(model, kind = 1),
        )
    } else {
        // The result of fetchData must be a String, or the cast throws before the repository is
        // called.
        model.cartRepository.addCartLine(
            id,
            quantity,
            model.preferences.fetchCount(),
            model.preferences.fetchData() as String,
            AddToCartResultHandler(model, kind = 2),
            AddToCartResultHandler(model, kind = 3),
        )
    }
}
