/*
 * Builds a buyer identity for the stored cart and sends it as a Storefront mutation. The cart id,
 * customer data and access token come from the repository. The input always carries the AU country
 * code and adds the token, email, phone and delivery addresses only when they are present. Results
 * go to two CartCallback instances, passed to client.mutate as its success and error callbacks.
 */
package app.cart

import app.common.CreateAddressMutation
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import com.shopify.buy3.Storefront

/**
 * Update Buyer Identity
 */
suspend fun CartViewModel.buyerIdentityUpdateCoroutine() {
    val cartId = repository.fetchPage()
    val customerData = repository.fetchCount()
    val customerAccessToken = repository.fetchData()

    val callback = CartCallback(this, 0)
    val errorCallBack = CartCallback(this, 1)

    val input = Storefront.CartBuyerIdentityInput()
        .setCountryCode(Storefront.CountryCode.AU)
        .apply {
            // A null or empty token is left unset rather than sent blank.
            if (!customerAccessToken.isNullOrEmpty()) {
                setCustomerAccessToken(customerAccessToken)
            }
        }
    // With no customer data, the mutation carries only the country code and, if present, the
    // token.
    customerData?.let {
        input.apply {
            setEmail(it.email)
            if (it.phone.isNotEmpty()) {
                setPhone(it.phone)
            }
            // Each stored address becomes one delivery address preference, and an empty or null
            // list sets none.
            if (!it.addresses.isNullOrEmpty()) {
                setDeliveryAddressPreferences(
                    it.addresses!!.map { item ->
                        Storefront.DeliveryAddressInput()
                            .setDeliveryAddress(
                                Storefront.MailingAddressInput()
                                    .setAddress1(item.address1)
                                    .setAddress2(item.address2)
                                    .setCity(item.city)
                                    .setCountry(item.country)
                                    .setFirstName(item.firstName)
                                    .setLastName(item.lastName)
                                    .setProvince(item.province)
                                    .setPhone(item.phone)
                                    .setZip(item.zip)
                            )
                    }
                )
            }
        }
    }

    val query = Storefront.mutation(
        CreateAddressMutation(
            cartId,
            input,
            client,
            6
        )
    )
    client.mutate(
        query = query,
        overrideCallback = callback,
        errorCallback = errorCallBack
    )
}
