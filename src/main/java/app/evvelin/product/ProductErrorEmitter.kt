package app.evvelin.product

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError

/**
 * Reports product query failures on events, using "Unknown error" when the message is null.
 */
internal suspend fun productErrorEmitter(liveAdapter: ProductDetailViewModel, error: GraphError) {
    liveAdapter._events.emit(RequestOptions(label = error.message ?: "Unknown error"))
}
