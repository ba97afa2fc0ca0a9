/*
 * Turns a cart mutation response into a cart ID, repository updates and a result on results. It
 * stores the cart ID on the ViewModel. A missing ID becomes the first user error message, or
 * "Unknown error" if there is none.
 */
package app.evvelin.product

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

/**
 * Handles the createCart and addCartLine responses and reports the outcome on results.
 */
internal suspend fun cartCreateHandler(liveAdapter: ProductDetailViewModel, response: GraphResponse<Storefront.Mutation>) {
    val accessToken = response.data?.cartCreate?.cart?.id?.toString()
    // This runs before the empty check, so a failed response also overwrites the stored cart ID
    // with null or an empty string.
    liveAdapter.productId = accessToken
    if (accessToken.isNullOrEmpty()) {
        // Only the first user error is reported, and any others are dropped.
        val errorMsg = response.data?.cartCreate?.userErrors?.firstOrNull()?.message
        if (!errorMsg.isNullOrEmpty()) {
            liveAdapter._results.emit(RequestOptions(label = errorMsg))
        } else {
            liveAdapter._results.emit(RequestOptions(label = "Unknown error"))
        }
    } else {
        // The `!!` cannot fail here, because a non-empty cart ID means the cart object was
        // present.
        val mappedCart = StorefrontMapper.mapCart(response.data?.cartCreate?.cart!!)
        liveAdapter.repository.requestNamedData(liveAdapter.productId!!)
        // Stores the line count. For example, a cart with 3 lines stores 3, and a null mapped cart
        // stores 0.
        liveAdapter.repository.requestIntData(mappedCart?.lines?.size ?: 0)
        liveAdapter._results.emit(RequestOptions(extra = mappedCart))
    }
}
