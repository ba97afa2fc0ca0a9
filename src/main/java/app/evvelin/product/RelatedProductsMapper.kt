/*
 * Maps a product-list response into related products and reports them on messages.
 */
package app.evvelin.product

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun relatedProductsMapper(response: GraphResponse<Storefront.QueryRoot>, liveAdapter: ProductDetailViewModel, product: UIProduct) {
    val payload = response.data?.products
    if (payload != null) {
        // Excludes the current product by ID. For example, nodes A, B and C with current product B
        // give A and C.
        val relatedProducts = payload.nodes?.map { StorefrontMapper.mapProduct(it) }
            ?.filter { it.id != product.id }
        // If nodes is null, this emits a null list rather than an error.
        liveAdapter._messages.emit(RequestOptions(extra = relatedProducts))
    } else {
        liveAdapter._messages.emit(RequestOptions(label = "Unknown error"))
    }
}
