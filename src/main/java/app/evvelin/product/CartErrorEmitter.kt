package app.evvelin.product

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphError

/**
 * Reports a cart request failure on resultFlow, using "Unknown error" when the message is null.
 */
internal suspend fun cartErrorEmitter(liveAdapter: ProductDetailViewModel, error: GraphError) {
    liveAdapter.resultFlow.emit(RequestOptions(error = error.message ?: "Unknown error"))
}
