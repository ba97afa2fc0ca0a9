/*
 * Emits RequestOptions(true) on _events, then sends a Storefront query for productId through
 * client, with ProductDetailLoader instances 5 and 6 as the response and error callbacks.
 */
package app.evvelin.product

import app.model.RequestOptions
import app.storefront.StorefrontQuery
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.Storefront

suspend fun ProductDetailViewModel.loadProduct(productId: String) {
    _events.emit(RequestOptions(true))
    val storefrontClient = client
    val onResponse = ProductDetailLoader(this, 5)
    val onError = ProductDetailLoader(this, 6)
    val query = Storefront.query(StorefrontQuery(productId, storefrontClient, 1))
    storefrontClient.query(query, onResponse, onError)
}
