/*
 * Starts a login by emitting an enabled RequestOptions, then requesting a customer access token.
 */
package app.welcome

import androidx.lifecycle.viewModelScope
import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import kotlinx.coroutines.launch

suspend fun WelcomeEvvelinViewModel.loginLoadingFlow(
    email: String,
    password: String,
) {
    _messages.emit(
        RequestOptions(
            enabled = true
        )
    )

    // Errors go to loginErrorFlow and responses to customerLoginFlow, each in a new viewModelScope
    // coroutine.
    client.createCustomerAccessToken(
        email,
        password,
        doOnError = { graphError ->
            viewModelScope.launch { loginErrorFlow(graphError) }
        },
        doOnResponse = { graphResponse ->
            viewModelScope.launch { customerLoginFlow(graphResponse) }
        }
    )
}
