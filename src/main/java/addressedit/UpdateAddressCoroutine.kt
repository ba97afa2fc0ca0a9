package addressedit

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel
import com.shopify.buy3.Storefront
import storequery.OutcomeRequest

/**
 * Sends the edited address as a Storefront customer address update. On success the updated address
 * id is published. A failed request goes to errorPublisher, while GraphQL errors in the response
 * are only printed.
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
    // The loading flag is emitted before the token lookup, so observers see progress for the whole
    // call.
    mutableErrors.emit(RequestOptions(true))
    val graphClient =
        client
    val customerAccessToken =
        addressRepository.getAccessToken()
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
        {
            when {
                it.hasErrors() -> {
                    println("some errors : " + it.errors())
                }

                else -> {
                    // This branch runs only when the response has no errors.
                    mutableAddressUpdated.value =
                        it.data().customerAddressUpdate.customerAddress.id
                }
            }
        },
        {
            errorPublisher.onError(it)
        }
    )
}
