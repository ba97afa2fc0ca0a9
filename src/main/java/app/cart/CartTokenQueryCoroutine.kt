/*
 * Starts loading the cart. It first emits an enabled cart event, then queries the cart whose id
 * comes from fetchPage, with CartCallback instances handling the result and the error.
 */
package app.cart

import app.model.RequestOptions
import app.storefront.StorefrontQuery
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.Storefront

suspend fun CartViewModel.cartTokenQueryCoroutine() {
    val successCallback = mutableCartEvents

    successCallback.emit(
        RequestOptions(
            enabled = true
        )
    )

    val cartId = repository.fetchPage()
    // An empty id skips the query, so only the enabled event is sent.
    if (cartId.isNotEmpty()) {
        val callback = CartCallback(this, 2)
        val errorCallBack = CartCallback(this, 3)

        val query = Storefront.query(
            StorefrontQuery(
                cartId,
                client,
                0
            )
        )
        client.query(
            query = query,
            overrideCallback = callback,
            errorCallback = errorCallBack
        )
    }
}
