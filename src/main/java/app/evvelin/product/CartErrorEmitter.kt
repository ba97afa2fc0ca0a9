package app.evvelin.product

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError

/**
 * Reports a cart request failure on results, using "Unknown error" when the message is null.
 */
internal suspend fun cartErrorEmitter(liveAdapter: ProductDetailViewModel, error: GraphError) {
    liveAdapter._results.emit(RequestOptions(label = error.message ?: "Unknown error"))
}
