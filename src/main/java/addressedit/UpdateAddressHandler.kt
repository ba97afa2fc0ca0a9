/*
 * Reads the result of the customer-address-update mutation and emits one RequestOptions: the
 * mapped address as extra on success, or a label on failure. Unlike the create path, every outcome
 * here, success included, goes to mutableErrors rather than mutableEvents.
 */
package addressedit

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

class UpdateAddressHandler(
    private val response: GraphResponse<Storefront.Mutation>,
    private val viewModel: AddEditAddressViewModel
) {
    suspend fun invoke() {
        val customerAddressUpdate = response.data?.customerAddressUpdate
        if (customerAddressUpdate != null) {
            if (customerAddressUpdate.customerAddress != null) {
                val address = StorefrontMapper.mapAddress(customerAddressUpdate.customerAddress)
                viewModel.mutableErrors.emit(RequestOptions(extra = address))
            } else if (customerAddressUpdate.customerUserErrors != null) {
                // An empty error list and a null first message both fall back to "Unknown error".
                val errorMessage = customerAddressUpdate.customerUserErrors.firstOrNull()?.message
                    ?: "Unknown error"
                viewModel.mutableErrors.emit(RequestOptions(label = errorMessage))
            }
        } else {
            // A response without data, or without customerAddressUpdate, is reported with the
            // generic label.
            viewModel.mutableErrors.emit(RequestOptions(label = "Unknown error"))
        }
    }
}
