/*
 * Reports a failed address-update call on the view model's error flow, labelled with the error's
 * message or "Unknown error".
 */
package addressedit

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel
import com.shopify.buy3.GraphError

class UpdateAddressErrorHandler(
    private val viewModel: AddEditAddressViewModel,
    private val error: GraphError
) {
    suspend fun invoke() {
        viewModel.mutableErrors.emit(RequestOptions(label = error.message ?: "Unknown error"))
    }
}
