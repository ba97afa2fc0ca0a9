/*
 * Turns a products query into related products for the given product. The nodes are mapped, the
 * product itself is filtered out by id, and the list is emitted on mutableErrorEvents; null nodes
 * give a null list.
 */
package app.cart

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun CartViewModel.relatedProductsCoroutine(
    result: GraphResponse<Storefront.QueryRoot>,
    product: UIProduct,
) {
    val data = result.data

    data?.products?.let { products ->
        mutableErrorEvents.emit(
            RequestOptions(
                extra = products.nodes?.map {
                    StorefrontMapper.mapProduct(it)
                }?.filter {
                    it.id != product.id
                }
            )
        )
    } ?: run {
        // Missing data or products yield an "Unknown error" label instead of a list.
        mutableErrorEvents.emit(
            RequestOptions(
                label = "Unknown error"
            )
        )
    }
}
