/*
 * Queries the Storefront for one product through TaskDispatcher code 12; ProductResponseHandler
 * receives the response and CartCallback code 4 the error. It emits no loading event and does not
 * suspend.
 */
package app.cart

import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.evvelin.product.ProductResponseHandler

import app.capture.TaskDispatcher

import com.shopify.buy3.Storefront

fun ProductLoadRequest(
    model: CartViewModel,
    product: UIProduct
) {
    val response = ProductResponseHandler(
        3,
        model,
        product
    )
    val error = CartCallback(
        model,
        4
    )
    val client = model.client
    client.query(
        Storefront.query(
            TaskDispatcher(
                12, product, client
            )
        ), response, error
    )
}
