/*
 * Queries products related to the given product. The response goes to relatedProductsMapper and
 * errors go to relatedProductsErrorEmitter, and both report on messages. The query is built by
 * TaskDispatcher from the product and the client.
 */
package app.evvelin.product

import androidx.lifecycle.viewModelScope
import app.capture.TaskDispatcher
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

/**
 * Returns as soon as the query is submitted, and the results arrive later through the callbacks.
 */
internal suspend fun productQueryJob(liveAdapter: ProductDetailViewModel, product: UIProduct) {
    // Each callback launches on viewModelScope so the suspend mapper and emitter can emit to
    // messages.
    val viewModel: (GraphResponse<Storefront.QueryRoot>) -> Unit = { r ->
        liveAdapter.viewModelScope.launch { relatedProductsMapper(r, liveAdapter, product) }
    }
    // This is the error callback, despite its name.
    val javaClass: (GraphError) -> Unit = { e ->
        liveAdapter.viewModelScope.launch { relatedProductsErrorEmitter(liveAdapter, e) }
    }
    // Passes the two callbacks in response-then-error order.
    liveAdapter.client.query(com.shopify.buy3.Storefront.query(TaskDispatcher(12, product, liveAdapter.client)), viewModel, javaClass)
}
