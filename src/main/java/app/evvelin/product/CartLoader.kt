/*
 * Chooses between two cart paths using the cart ID stored in the repository. If an ID exists, it
 * adds a line to that cart through addCartLineJob. Otherwise it calls addCartLine with two other
 * stored values. Both paths report the outcome through cartCreateHandler.
 */
package app.evvelin.product

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import kotlinx.coroutines.launch

internal suspend fun cartLoader(liveAdapter: ProductDetailViewModel, productId: String, quantity: Int) {
    liveAdapter._results.emit(RequestOptions(enabled = true))
    // Overwrites the ViewModel's cart ID with the stored one before the branch reads it.
    liveAdapter.productId = liveAdapter.repository.fetchPage()
    if (!liveAdapter.productId.isNullOrEmpty()) {
        // The job is launched rather than awaited, so cartLoader returns before the request
        // starts.
        liveAdapter.viewModelScope.launch {
            addCartLineJob(liveAdapter, productId, quantity)
        }
    } else {
        val customer = liveAdapter.repository.fetchCount()
        val id = liveAdapter.repository.fetchData()
        // Failures on this path go to cartCreateErrorEmitter, and the outcome is reported on
        // results.
        liveAdapter.client.addCartLine(productId, quantity, customer, id, { r -> liveAdapter.viewModelScope.launch { cartCreateHandler(liveAdapter, r) } }, { e -> liveAdapter.viewModelScope.launch { cartCreateErrorEmitter(liveAdapter, e) } })
    }
}
