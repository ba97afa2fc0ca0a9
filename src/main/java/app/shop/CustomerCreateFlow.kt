/*
 * Maps the created customer with StorefrontMapper and saves it through requestCustomerData, then
 * starts ShopFetchContinuation in the view model's scope with the names it was given.
 */
package app.shop

import androidx.lifecycle.viewModelScope
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

/**
 * Stores the customer returned by a customerCreate mutation, then continues the shop setup.
 */
internal class CustomerCreateFlow(
    private val response: GraphResponse<Storefront.Mutation>,
    private val viewModel: ShopViewModel,
    private val firstName: String,
    private val lastName: String
) {
    suspend fun run() {
        val mutation = response.data
        if (mutation?.customerCreate?.customer != null) {
            val shopCustomer = StorefrontMapper.mapCustomer(mutation.customerCreate.customer!!)
            viewModel.productRepository.requestCustomerData(shopCustomer)
        }
        // This runs whether or not a customer came back, so setup continues after an empty
        // response; run does not wait for the launched coroutine.
        viewModel.viewModelScope.launch { ShopFetchContinuation(viewModel, firstName, lastName, null).invokeSuspend(Unit) }
    }
}
