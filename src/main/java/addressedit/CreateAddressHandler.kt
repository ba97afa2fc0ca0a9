/*
 * Reads the result of the customer-address-create mutation and emits one RequestOptions on
 * mutableEvents: the mapped address as extra on success, or a label describing the failure.
 */
package addressedit

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

class CreateAddressHandler(
    private val response: GraphResponse<Storefront.Mutation>,
    private val viewModel: AddEditAddressViewModel
) {
    suspend fun invoke() {
        val customerAddressCreate = response.data?.customerAddressCreate
        if (customerAddressCreate != null) {
            if (customerAddressCreate.customerAddress != null) {
                val address = StorefrontMapper.mapAddress(customerAddressCreate.customerAddress)
                viewModel.mutableEvents.emit(RequestOptions(extra = address))
            } else if (customerAddressCreate.customerUserErrors != null) {
                // An empty error list and a null first message both fall back to "Unknown error".
                val errorMessage = customerAddressCreate.customerUserErrors.firstOrNull()?.message
                    ?: "Unknown error"
                viewModel.mutableEvents.emit(RequestOptions(label = errorMessage))
            }
        } else {
            // A response without data, or without customerAddressCreate, is reported with the
            // generic label.
            viewModel.mutableEvents.emit(RequestOptions(label = "Unknown error"))
        }
    }
}
