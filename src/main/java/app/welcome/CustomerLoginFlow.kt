/*
 * Handles the Storefront response to the customer access token mutation for the welcome view
 * model. A missing payload or an empty token emits an "Unknown error" message. A usable token goes
 * to repository.requestStringData, and then EvvelinLoadCoroutine is launched. Otherwise the first
 * customer user error's message is emitted.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun WelcomeEvvelinViewModel.customerLoginFlow(
    graphResponse: GraphResponse<Storefront.Mutation>,
) {
    val data = graphResponse.data
    val accessCreate = data?.customerAccessTokenCreate
    if (accessCreate == null) {
        _messages.emit(
            RequestOptions(
                label = "Unknown error"
            )
        )
        return
    }
    val accessPayload = graphResponse.data?.customerAccessTokenCreate ?: return
    val accessToken = accessPayload.customerAccessToken
    if (accessToken != null) {
        val accessTokenString = accessPayload.customerAccessToken?.accessToken
        // Null and "" are both rejected here, before the repository sees the token.
        if (accessTokenString.isNullOrEmpty()) {
            _messages.emit(
                RequestOptions(
                    label = "Unknown error"
                )
            )
            return
        }
        repository.requestStringData(accessTokenString)
        // The coroutine starts only after requestStringData has been called with the same token
        // string.
        viewModelScope.launch(block = EvvelinLoadCoroutine(this@customerLoginFlow, accessTokenString, null) as suspend CoroutineScope.() -> Unit)
    } else {
        val userErrors = accessPayload.customerUserErrors
        // A null error list emits nothing; an empty one gives a null first error and falls back to
        // "Unknown error".
        if (userErrors != null) {
            val userError = userErrors.firstOrNull()
            _messages.emit(
                RequestOptions(
                    label = userError?.message ?: "Unknown error"
                )
            )
        }
    }
}
