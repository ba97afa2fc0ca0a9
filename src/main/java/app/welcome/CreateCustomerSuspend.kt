/*
 * Handles a customer-creation response. If the response holds a customer, that customer is mapped
 * and passed to the repository, and in every case a login with the given email and password then
 * starts.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateCustomerSuspend(
    val createResponse: GraphResponse<Storefront.Mutation>,
    val viewModel: WelcomeEvvelinViewModel,
    val email: String,
    val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var mMData: Storefront.Mutation? = createResponse.data
        if (mMData != null) {
            var customerCreate = mMData.customerCreate
            if (customerCreate != null && customerCreate.customer != null) {
                val customerObject = customerCreate.customer
                val customer = StorefrontMapper.mapCustomer(customerObject)
                viewModel.repository.requestCustomerData(customer)
            }
        }
        // Runs even when creation returned no customer; it is launched in viewModelScope rather
        // than in the scope passed to invoke.
        viewModel.viewModelScope.launch { viewModel.loginLoadingFlow(email, password) }
    }
}
