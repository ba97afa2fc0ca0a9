/*
 * Turns an address-delete mutation response into at most one loading-state event, carrying either
 * the deleted address id or an error label.
 */
package app.ui.customer

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun CustomerAccountViewModel.deleteAddressCoroutine(
    response: GraphResponse<Storefront.Mutation>,
) {
    if (response.data?.customerAddressDelete != null) {
        val deletedCustomerAddressId =
            response.data?.customerAddressDelete?.deletedCustomerAddressId

        // A null or empty id counts as a failure, so the message of the first user error is
        // reported.
        if (!deletedCustomerAddressId.isNullOrEmpty()) {
            mutableLoadingState.emit(
                RequestOptions(
                    extra = deletedCustomerAddressId
                )
            )
        } else {
            val errors = response.data?.customerAddressDelete?.customerUserErrors
            // With no id and no errors list, nothing is emitted.
            if (errors != null) {
                // An empty errors list falls back to the generic message.
                val errorMessage = errors.firstOrNull()?.message ?: "Unknown error"
                mutableLoadingState.emit(
                    RequestOptions(
                        label = errorMessage
                    )
                )
            }
        }
    } else {
        mutableLoadingState.emit(
            RequestOptions(
                label = "Unknown error"
            )
        )
    }
}
