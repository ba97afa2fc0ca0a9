/*
 * Adapts repository callbacks, typed as (Any?) -> Unit, to the suspend continuations. Each invoke
 * launches the matching continuation in viewModelScope, so it can emit on state. The value is cast
 * without a check to the type that kind expects, so a wrong pairing throws inside the coroutine.
 */
package addtocart

import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

// kind 0/1 handle the add-lines response and error, kind 2/3 the cart creation response and error
internal class AddToCartResultHandler(private val model: AddProductToCartViewModel, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0, 1 or 2 is treated as a cart-creation error.
        when (kind) {
            0 -> model.viewModelScope.launch {
                addToCartSuccess(model, value as GraphResponse<Storefront.Mutation>)
            }
            1 -> model.viewModelScope.launch { addToCartError(model, value as GraphError) }
            2 -> model.viewModelScope.launch {
                createCart(model, value as GraphResponse<Storefront.Mutation>)
            }
            else -> model.viewModelScope.launch { createCartError(model, value as GraphError) }
        }
    }
}
