/*
 * Handles a customer query response. A response without a customer emits an "Unknown error"
 * message and stops; otherwise the customer is mapped and passed to the repository. If the mapped
 * customer has no addresses, the saved preferences decide how user data is reloaded, and
 * UserLoadCoroutine collects the resulting flow in viewModelScope. Once a customer is found, the
 * call ends by emitting a RequestOptions with extra set.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import app.storefront.StorefrontMapper
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadCustomerSuspend(
    val jsonResponse: GraphResponse<Storefront.QueryRoot>,
    val viewModel: WelcomeEvvelinViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (jsonResponse.data?.customer == null) {
            viewModel._messages.emit(
                RequestOptions(
                    label = "Unknown error"
                )
            )
            return
        }
        // These returns cannot trigger, because the check above already proved that data and
        // customer are non-null; the elvis operators only narrow the types.
        val data = jsonResponse.data ?: return
        val customer1: Storefront.Customer = data.customer ?: return
        val customer = StorefrontMapper.mapCustomer(customer1)
        viewModel.repository.requestCustomerData(customer)

        val addresses = customer.addresses
        if (addresses == null || addresses.isEmpty()) {
            // A missing preferences object or a missing key falls back to an empty string.
            val savedCentreId: String = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
            val savedUserId: String = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
            val apiToken: String = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
            var savedUserType: String = ""
            val preferences = AppHelper.preferences
            if (preferences != null) {
                val string = preferences.getString("pref_user_type", "")
                if (string != null) {
                    savedUserType = string
                }
            }
            // An empty user type or "parent" in any case loads through sessionStore.loadParent;
            // any other type goes through preferences.loadReports, which receives savedUserId
            // twice.
            val userFlow = if (savedUserType.length == 0 || savedUserType.equals("parent", ignoreCase = true)) {
                viewModel.sessionStore.loadParent(savedCentreId, savedUserId, apiToken)
            } else {
                viewModel.preferences.loadReports(savedUserId, savedCentreId, savedUserId, apiToken)
            }
            var userModelCoroutine = UserLoadCoroutine(viewModel, null) as suspend (Any?) -> Unit
            // launchIn returns at once, so the message below is emitted before the flow delivers
            // any values.
            userFlow.onEach(userModelCoroutine).launchIn(viewModel.viewModelScope)
        }
        viewModel._messages.emit(
            RequestOptions(
                extra = true
            )
        )
    }
}
