/*
 * Signals a pending request on the cart event stream, then sends a Storefront mutation removing
 * one cart line; CartCallback codes 5 and 6 receive success and failure.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions
import app.storefront.CartLinesMutation

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

suspend fun CartLineRemoveRequest(
    model: CartViewModel,
    lineId: String?
) {

    model.mutableCartEvents.emit(RequestOptions(enabled = true))

    val lines = arrayListOf(ID(lineId))

    // The cart must already be loaded, since a null cart or id throws here.
    val cartId = model.cart?.id!!
    val success = CartCallback(model, 5)
    val failure = CartCallback(model, 6)
    val client = model.client
    client.mutate(
        Storefront.mutation(
            CartLinesMutation(
                cartId,
                lines,
                client,
                1
            )
        ),
        success,
        failure
    )
}
