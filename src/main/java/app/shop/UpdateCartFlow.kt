/*
 * Maps the query's cart with StorefrontMapper, saves its line count through requestIntData, then
 * emits the mapped cart on sortState.
 */
package app.shop

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

/**
 * Stores the cart line count and publishes the cart from a cart query.
 */
internal class UpdateCartFlow(
    private val response: GraphResponse<Storefront.QueryRoot>,
    private val viewModel: ShopViewModel
) {
    suspend fun run() {
        val queryRoot = response.data
        val state = StorefrontMapper.mapCart(queryRoot?.cart)
        // When the mapper returns null, the stored count becomes 0 and the emitted extra is null.
        val fetchLength = if (state != null) state.lines.size else 0

        viewModel.productRepository.requestIntData(fetchLength)
        viewModel.sortState.emit(RequestOptions(extra = state))
    }
}
