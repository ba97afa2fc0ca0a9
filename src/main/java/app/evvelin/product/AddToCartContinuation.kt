/*
 * Processes the response of an add-cart-lines mutation as a suspend function invoked with a
 * CoroutineScope. If the response has no cart, it emits the first error message, or a fixed
 * fallback label, on the view model's results state. Otherwise it maps the cart, stores its line
 * count through the repository and emits the mapped cart as the result's extra.
 */
package app.evvelin.product

import au.com.dortelio.domain.model.UICart
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope
import app.storefront.StorefrontMapper
import app.model.RequestOptions

class AddToCartContinuation(
    private val model: ProductDetailViewModel,
    private val response: GraphResponse<Storefront.Mutation>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = model._results
        val storefrontCart = response.data?.cartLinesAdd?.cart
        val cartGateway = model.repository
        if (storefrontCart == null) {
            val message = response.errors.firstOrNull()?.message()
            // A missing or empty message falls through to the generic label and leaves the stored
            // cart alone.
            if (!message.isNullOrEmpty()) {
                // The stored cart could not be updated, so it is reset.
                cartGateway.requestNamedData("")
                state.emit(RequestOptions(label = message))
                return
            }
            state.emit(RequestOptions(label = "Unknown error"))
            return
        }
        val cart: UICart? = StorefrontMapper.mapCart(storefrontCart)
        // A null mapped cart or null lines list both count as zero lines.
        val count = cart?.lines?.size ?: 0
        cartGateway.requestIntData(count)
        state.emit(RequestOptions(extra = cart))
    }
}
