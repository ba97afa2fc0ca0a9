/*
 * Handles the result of a customer-address creation mutation. When the result holds a created
 * address, it maps that address and stores it as the only address of the customer the repository
 * returns. If any link in the response chain is missing, the call ends without doing anything.
 */
package app.welcome

import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope

class AddCustomerAddressSuspend(
    val addressResponse: GraphResponse<Storefront.Mutation>,
    val viewModel: WelcomeEvvelinViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (addressResponse.data?.customerAddressCreate == null) return
        var mutation = addressResponse.data
        if (mutation == null) {
            return
        }
        val payload = mutation.customerAddressCreate
        if (payload == null || payload.customerAddress == null) {
            return
        }
        val address1: Storefront.MailingAddress = payload.customerAddress
        val address = StorefrontMapper.mapAddress(address1)
        val customer = viewModel.repository.fetchCount()
        if (customer != null) {
            // This replaces the list rather than adding to it, so any earlier addresses on the
            // customer are dropped.
            customer.addresses = arrayListOf(address)
            viewModel.repository.requestCustomerData(customer)
        }
    }
}
