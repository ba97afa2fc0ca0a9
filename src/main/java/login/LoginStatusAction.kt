package login

import app.error.ApiError
import app.error.ApiPayloadError
import app.ui.emitState
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.login.LoginViewModel

/**
 * Passes the steps of loading the signed-in user's centre config on to the login screen's refresh
 * flow; once the config is loaded, the user ([user]) is the result.
 */
class LoginStatusAction(
    private val model: LoginViewModel,
    private val user: UserModel,
    continuation: Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val status = if (result is ApiPayloadError) ApiPayloadError(user) else result as ApiError?
        emitState(model, model.refresh, status)
    }
}
