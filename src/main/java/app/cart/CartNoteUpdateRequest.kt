/*
 * Signals loading on the loading state stream, then sends a Storefront mutation carrying the cart
 * note, built by CreateAddressMutation; CartCallback codes 7 and 8 receive the outcome.
 */
package app.cart

import au.com.dortelio.ui.evvelin.cart.CartViewModel

import app.model.RequestOptions

import app.common.CreateAddressMutation

import com.shopify.buy3.Storefront

suspend fun CartNoteUpdateRequest(
    model: CartViewModel,
    note: String?
) {

    model.mutableLoadingState.emit(RequestOptions(enabled = true))

    // Throws if no cart id is loaded.
    val cartId = model.cart?.id!!

    val success = CartCallback(model, 7)
    val failure = CartCallback(model, 8)
    val client = model.client
    client.mutate(
        Storefront.mutation(
            CreateAddressMutation(
                cartId,
                note,
                client,
                7
            )
        ),
        success,
        failure
    )

}
