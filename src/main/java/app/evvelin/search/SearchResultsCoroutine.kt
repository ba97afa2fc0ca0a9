/*
 * Emits results whose extra is the response's product nodes mapped to domain products. Other node
 * types are dropped, and missing data gives a null extra.
 */
package app.evvelin.search

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun SearchResultsCoroutine(viewModel: SearchViewModel, response: GraphResponse<Storefront.QueryRoot>) {
    viewModel.results.emit(
        RequestOptions(
            extra = response.data?.search?.nodes?.filterIsInstance<Storefront.Product>()?.map(StorefrontMapper::mapProduct)
        )
    )
}
