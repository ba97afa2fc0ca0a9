package app.authservice

import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

/** Told the outcome of a token request: the response, or the error that ended it. */
interface TokenCallback {
    fun onAuthResult(response: TokenResponse?, error: AuthorizationException?)
}
