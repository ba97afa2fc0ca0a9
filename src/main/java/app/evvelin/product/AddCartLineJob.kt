/*
 * Starts a cart request to add a line to a cart. The request routes its success response to
 * cartCreateHandler and its failure to cartErrorEmitter. Both are launched on viewModelScope
 * because the client callbacks are not suspend functions.
 */
package app.evvelin.product

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import kotlinx.coroutines.launch

/**
 * The productId parameter is the merchandise ID for the new line. The ViewModel's own productId is
 * the cart ID set earlier by cartLoader, so it must be non-null before this runs.
 */
internal suspend fun addCartLineJob(liveAdapter: ProductDetailViewModel, productId: String, quantity: Int) {
    // Signals on results that a request is in progress.
    liveAdapter._results.emit(RequestOptions(enabled = true))
    val input = arrayListOf(Storefront.CartLineInput(ID(productId)).setQuantity(quantity))
    liveAdapter.client.createCart(input, liveAdapter.productId!!, { r -> liveAdapter.viewModelScope.launch { cartCreateHandler(liveAdapter, r) } }, { e -> liveAdapter.viewModelScope.launch { cartErrorEmitter(liveAdapter, e) } })
}
