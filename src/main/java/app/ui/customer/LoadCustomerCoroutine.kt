/*
 * Maps a customer query response with StorefrontMapper, stores the result through the repository,
 * and emits its addresses plus the default address id; a missing customer emits a generic error
 * instead.
 */
package app.ui.customer

import app.model.RequestOptions
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

internal suspend fun CustomerAccountViewModel.loadCustomerCoroutine(
    response: GraphResponse<Storefront.QueryRoot>,
) {
    val customerModel = response.data?.customer
    when {
        customerModel == null -> mutableErrorEvents.emit(
            RequestOptions(
                label = "Unknown error"
            )
        )
        else -> {
            // The second lookup with ?: return only narrows the type, since the null case was
            // handled above.
            val customer = response.data?.customer ?: return
            val uiCustomer = StorefrontMapper.mapCustomer(customer)
            repository.requestCustomerData(uiCustomer)
            mutableErrorEvents.emit(
                RequestOptions(
                    extra = uiCustomer.addresses,
                    payload = uiCustomer.defaultAddress?.id
                )
            )
        }
    }
}
