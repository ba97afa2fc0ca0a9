/*
 * Maps the address from a customerAddressCreate response with StorefrontMapper and saves it
 * through requestCustomerData on the customer that fetchCount returns. If the response data, the
 * mutation result or the address is missing, or no customer is stored, the flow ends without
 * writing anything.
 */
package app.shop

import app.storefront.StorefrontMapper
import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.domain.model.UICustomer
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

/**
 * Puts the address returned by a customerAddressCreate mutation on the stored customer.
 */
internal class CreateAddressFlow(
    private val response: GraphResponse<Storefront.Mutation>,
    private val viewModel: ShopViewModel
) {
    suspend fun run() {
        val mutation = response.data ?: return
        if (mutation.customerAddressCreate == null) return

        val addressResponse = response.data ?: return
        if (addressResponse.customerAddressCreate?.customerAddress == null) return

        val address: UIAddress = StorefrontMapper.mapAddress(addressResponse.customerAddressCreate!!.customerAddress!!)
        val customer: UICustomer? = viewModel.productRepository.fetchCount()
        if (customer != null) {
            // The new address replaces the customer's whole address list; it is not added to the
            // existing list.
            customer.addresses = arrayListOf(address)
            viewModel.productRepository.requestCustomerData(customer)
        }
    }
}
