package app.evvelin.product

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError

/**
 * Reports related-product failures on messageFlow, using "Unknown error" when the message is null.
 */
internal suspend fun relatedProductsErrorEmitter(liveAdapter: ProductDetailViewModel, error: GraphError) {
    liveAdapter.messageFlow.emit(RequestOptions(error = error.message ?: "Unknown error"))
}
