/*
 * Forwards each SSO check result unchanged to the view model's ssoEvents through emitResult, as
 * the onEach step of the check flow.
 */
package app.login2

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.login.LoginViewModel

class SsoResultCollector(
    private val model: LoginViewModel
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(result: ApiError) {
        model.emitResult(model.ssoEvents, result)
    }
}
