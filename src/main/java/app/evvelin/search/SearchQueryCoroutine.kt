/*
 * Starts a storefront search: it first emits an enabled results state, then sends the query with
 * two SearchResultCallback instances numbered 0 and 1.
 */
package app.evvelin.search

import app.model.RequestOptions
import app.storefront.StorefrontQuery
import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel
import com.shopify.buy3.Storefront

suspend fun SearchQueryCoroutine(viewModel: SearchViewModel, query: String) {
    viewModel.results.emit(RequestOptions(enabled = true))
    viewModel.client.run {
        this.query(Storefront.query(StorefrontQuery(query, this, 2)), SearchResultCallback(viewModel, 0), SearchResultCallback(viewModel, 1))
    }
}
