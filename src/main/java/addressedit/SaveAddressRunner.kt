/*
 * Starts an address-create request. It first emits an event with enabled set. It then fetches a
 * token from the address repository and passes it to the client with the form fields. Two
 * AddressCallbackRouter instances, built with indexes 0 and 1, go to the client as its two final
 * arguments.
 */
package addressedit

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel

class SaveAddressRunner(
    private val viewModel: AddEditAddressViewModel,
    private val firstName: String,
    private val lastName: String,
    private val company: String,
    private val address1: String,
    private val address2: String,
    private val city: String,
    private val province: String,
    private val zip: String,
    private val country: String
) {
    suspend fun invoke() {
        // This emission happens before the token fetch, so observers receive it even if the fetch
        // or the request suspends for a while.
        viewModel.mutableEvents.emit(RequestOptions(enabled = true))
        val token = viewModel.addressRepository.fetchData()
        viewModel.client.createAddress(
            token,
            firstName,
            lastName,
            company,
            address1,
            address2,
            city,
            province,
            zip,
            country,
            AddressCallbackRouter(viewModel, 0),
            AddressCallbackRouter(viewModel, 1)
        )
    }
}
