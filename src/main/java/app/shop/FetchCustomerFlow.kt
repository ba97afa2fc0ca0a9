/*
 * Reads a token from the repository's fetchPage. A non-empty token sends a Storefront query built
 * from StorefrontQuery, and its results go to ShopGraphCallback handlers. An empty token skips the
 * network and emits straight to sortState.
 */
package app.shop

import app.model.RequestOptions
import app.storefront.StorefrontQuery
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.Storefront

/**
 * Queries the stored cart when a token is present, otherwise publishes an empty cart.
 */
internal class FetchCustomerFlow(private val viewModel: ShopViewModel) {
    suspend fun run() {
        val token = viewModel.productRepository.fetchPage()

        if (token.isNotEmpty()) {
            viewModel.client.query(
                Storefront.query(StorefrontQuery(token, viewModel.client, 0)),
                ShopGraphCallback(viewModel, 1),
                ShopGraphCallback(viewModel, 2)
            )
        } else {
            viewModel.sortState.emit(RequestOptions(extra = null))
        }
    }
}
