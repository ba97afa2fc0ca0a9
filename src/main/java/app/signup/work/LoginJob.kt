/*
 * Handles a Storefront customerAccessTokenCreate response. Failures reach the messages flow as
 * labelled RequestOptions. A non-empty token is passed to the repository, followed by a
 * RequestOptions whose extra is true.
 */
package app.signup.work

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

suspend fun SignUpViewModel.LoginJob(response: GraphResponse<*>) {
    val payload = (response.data as Storefront.Mutation?)?.customerAccessTokenCreate ?: run {
        _messages.emit(RequestOptions(label = "Unknown error"))
        return
    }

    (response.data as Storefront.Mutation?)?.customerAccessTokenCreate?.let { data ->
        if (data.customerAccessToken == null) {
            // When both the token and customerUserErrors are null, the job returns without
            // emitting anything.
            data.customerUserErrors?.let { errors ->
                _messages.emit(
                    RequestOptions(
                        label = errors.firstOrNull()?.message ?: "Unknown error"
                    )
                )
            }
            return
        }

        // An empty token string is treated like a missing one and yields the generic label.
        data.customerAccessToken?.accessToken?.takeIf { it.isNotEmpty() }?.let { token ->
            repository.requestStringData(token)
            _messages.emit(RequestOptions(extra = true))
        } ?: run {
            _messages.emit(RequestOptions(label = "Unknown error"))
        }
    }
}
