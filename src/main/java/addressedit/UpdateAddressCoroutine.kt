/*
 * Builds a MailingAddressInput from the edited fields, wraps it with the customer access token and
 * the address id in an OutcomeRequest, and sends the resulting Storefront mutation through the
 * view model's client. RequestOptions(true) is emitted on mutableErrors before any of this, so
 * observers get it ahead of either callback.
 */
package addressedit

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel
import com.shopify.buy3.Storefront
import storequery.OutcomeRequest

/**
 * Sends the edited address as a Storefront customer address update. The response goes to
 * UpdateAddressHandler and a failed request to UpdateAddressErrorHandler (AddressCallbackRouter 2
 * and 3), both on mutableErrors.
 */
internal suspend fun AddEditAddressViewModel.updateAddressCoroutine(
    addressId: String,
    firstName: String,
    lastName: String,
    company: String,
    address1: String,
    address2: String,
    city: String,
    country: String,
    zipCode: String,
    phone: String
) {
    // Emitted before the token is read, so it reaches collectors even if the later steps fail.
    mutableErrors.emit(RequestOptions(true))
    val graphClient =
        client
    // The token is read from addressRepository on every call rather than kept in the view model.
    val customerAccessToken =
        addressRepository.fetchData()
    val mailingAddressInput = Storefront.MailingAddressInput().apply {
        setFirstName(firstName)
        setLastName(lastName)
        setCompany(company)
        setAddress1(address1)
        setAddress2(address2)
        setCity(city)
        setCountry(country)
        setZip(zipCode)
        setPhone(phone)
    }

    // The same graphClient goes into the request and sends the mutation.
    val q =
        Storefront.mutation(
            OutcomeRequest(
                customerAccessToken,
                addressId,
                mailingAddressInput,
                graphClient
            )
        )

    graphClient.mutate(
        q,
        AddressCallbackRouter(this, 2),
        AddressCallbackRouter(this, 3)
    )
}
