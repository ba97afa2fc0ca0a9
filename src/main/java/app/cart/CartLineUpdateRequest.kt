/*
 * Signals a pending request on the cart event stream, then sends a Storefront mutation that
 * changes one cart line; CartCallback codes 9 and 10 receive the outcome.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions
import app.storefront.CartLinesMutation

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

suspend fun CartLineUpdateRequest(
    model: CartViewModel,
    lineId: String?,
    variantId: String?,
    quantity: Int
) {

    model.mutableCartEvents.emit(RequestOptions(enabled = true))

    // A single update input naming the line to change, the variant it should hold and its new
    // quantity.
    val lines =
        arrayListOf(
            Storefront.CartLineUpdateInput(
                ID(lineId)
            ).setMerchandiseId(ID(variantId)).setQuantity(quantity)
        )

    val cartId = model.cart?.id!!

    val success = CartCallback(model, 9)
    val failure = CartCallback(model, 10)
    val client = model.client
    client.mutate(

        Storefront.mutation(
            CartLinesMutation(
                cartId,
                lines,
                client,
                0
            )
        ),
        success,
        failure
    )

}
