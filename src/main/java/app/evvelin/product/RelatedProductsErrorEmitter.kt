package app.evvelin.product

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError

/**
 * Reports related-product failures on messages, using "Unknown error" when the message is null.
 */
internal suspend fun relatedProductsErrorEmitter(liveAdapter: ProductDetailViewModel, error: GraphError) {
    liveAdapter._messages.emit(RequestOptions(label = error.message ?: "Unknown error"))
}
