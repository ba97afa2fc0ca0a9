package app.holder

import android.content.Context
import app.authservice.TokenCallback
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.browser.BrowserDescriptor
import oauth.TokenExchangeRequest

/**
 * The sign-in service of the app's context: the browser chosen for sign-in, the connection to its
 * custom tabs, and the token requests, which AppAuth's AuthorizationService performs.
 */
class AuthSession(val context: Context) {
    val service = AuthorizationService(context)

    val browser: BrowserDescriptor? = service.browserDescriptor

    val connector = BrowserConnector(context).apply { browser?.let { bind(it.packageName) } }

    /** Sends the token request; callback gets the response or the error, on the main thread. */
    fun exchange(request: TokenExchangeRequest, clientAuthentication: ClientAuthentication, callback: TokenCallback) {
        service.performTokenRequest(request.toTokenRequest(), clientAuthentication) { response, error ->
            callback.onAuthResult(response, error)
        }
    }

    fun dispose() {
        connector.dispose()
        service.dispose()
    }
}
