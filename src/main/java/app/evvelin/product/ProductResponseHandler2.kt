/*
 * Maps a single-product query response, caches the mapped product on the ViewModel and reports it
 * on events.
 */
package app.evvelin.product

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun productResponseHandler2(liveAdapter: ProductDetailViewModel, response: GraphResponse<Storefront.QueryRoot>) {
    val product = response.data?.product
    // A missing product is reported only as "Unknown error", and any GraphQL error details are not
    // read.
    if (product != null) {
        val mappedProduct = StorefrontMapper.mapProduct(product)
        // The product is cached before the emit, so collectors can read it.
        liveAdapter.product = mappedProduct
        liveAdapter._events.emit(RequestOptions(extra = mappedProduct))
    } else {
        liveAdapter._events.emit(RequestOptions(label = "Unknown error"))
    }
}
