/*
 * Builds a Storefront query from a StorefrontQueryDefiner over the view model's client with 1. It
 * runs the query on that client with two ShopGraphCallback instances, kind 7 passed first and kind
 * 8 second.
 */
package app.shop

import au.com.dortelio.ui.evvelin.main.ShopViewModel
import app.storefront.StorefrontQueryDefiner
import com.shopify.buy3.Storefront

internal class ShopQueryLoader(private val viewModel: ShopViewModel) {

    suspend fun load() {
        val graphCallSuccess = ShopGraphCallback(viewModel, 7)
        val graphCallError = ShopGraphCallback(viewModel, 8)

        val queryBuilder = StorefrontQueryDefiner(viewModel.client, 1)
        // !! throws NullPointerException if no query is built, before the client is called.
        val query = Storefront.query(queryBuilder)!!

        viewModel.client.query(query, graphCallSuccess, graphCallError)
    }
}
