/*
 * Turns the response of a customer access-token creation into UI state. A missing payload,
 * customer user errors or an empty token each emit an error label on productsState. A valid token
 * goes to productRepository.requestStringData, and a ShopSearchContinuation is then launched in
 * viewModelScope.
 */
package app.shop

import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import app.model.RequestOptions
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

internal class CustomerLoginHandler(
    private val response: GraphResponse<Storefront.Mutation>,
    private val viewModel: ShopViewModel,
) {

    suspend fun handle() {
        val payload = (response.data as Storefront.Mutation?)?.customerAccessTokenCreate
        if (payload == null) {
            viewModel.productsState.emit(RequestOptions(label = "Unknown error"))
            return
        }
        val mutation = response.data as Storefront.Mutation? ?: return
        val payload2 = mutation.customerAccessTokenCreate ?: return

        // With no token, the first user error's message is shown, or "Unknown error" if that list
        // is empty.
        if (payload2.customerAccessToken == null) {
            val userErrors = payload2.customerUserErrors
            if (userErrors != null) {
                val msg = userErrors.firstOrNull()?.message ?: "Unknown error"
                viewModel.productsState.emit(RequestOptions(label = msg))
            }
            return
        }

        val token = payload2.customerAccessToken?.accessToken
        // An empty token string is treated the same as a missing one.
        if (token.isNullOrEmpty()) {
            viewModel.productsState.emit(RequestOptions(label = "Unknown error"))
            return
        }

        viewModel.productRepository.requestStringData(token)
        // launch lets handle return without waiting for the search continuation, which runs until
        // viewModelScope is cancelled.
        viewModel.viewModelScope.launch {
            ShopSearchContinuation(viewModel, token, null).invokeSuspend(Unit)
        }
    }
}
