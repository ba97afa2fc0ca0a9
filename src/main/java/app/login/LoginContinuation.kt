/*
 * Handles the access-token mutation response. A missing payload, a user error or an empty token
 * each emit an error label and stop. A usable token is passed to the repository, and then a
 * LoginCoroutine is launched on the view model's scope.
 */
package app.login

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.login.LoginViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun loginContinuation(response: GraphResponse<Storefront.Mutation>, model: LoginViewModel) {
    val result = response.data?.customerAccessTokenCreate ?: run {
        model.status.emit(RequestOptions(label = "Unknown error"))
                    return
                }

    val result1 = response.data?.customerAccessTokenCreate ?: return
                val property = result1.customerAccessToken ?: run {
        // When no token came back, the first user error's message becomes the label; if the error
        // list itself is null, nothing is emitted, yet the function still returns.
        result1.customerUserErrors?.let { customerUserErrors ->
            model.status.emit(
                                RequestOptions(
                                    label = customerUserErrors.firstOrNull()?.message
                                        ?: "Unknown error"
                                )
                            )
                        }
                        return
                    }

    val token = result1.customerAccessToken?.accessToken
    if (token.isNullOrEmpty()) {
        model.status.emit(RequestOptions(label = "Unknown error"))
        return
    }

                val accessToken = token
                model.productRepository.requestStringData(accessToken)
                model.viewModelScope.launch {
                    LoginCoroutine(model, accessToken, null).invokeSuspend(Unit)
    }
}
