/*
 * Runs as a suspend function on a coroutine scope. Only when the auth manager holds a state that
 * passes h() and has a configuration does it pass that state to l(), together with the session
 * service, no client authentication and a DialogCallback for the model.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.NoClientAuthentication
import au.com.dortelio.ui.setting.SettingViewModel

class CheckAuthCoroutine(private val model: SettingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        val authState = model.authManager
        val oldState = authState.authState
        // With no state, or when h() is false, nothing happens. Otherwise the configuration comes
        // from the stored response's request if a response exists, else from L.
        if (oldState != null && oldState.h()) {
            val response = oldState.M as AuthorizationResponse?
            if ((if (response != null) response.request.configuration else oldState.L) != null) {
                // Reading the lateinit auth property fails if it was never set.
                authState.auth
                val param = NoClientAuthentication.INSTANCE
                val callback = DialogCallback(model)
                oldState.l(authState.session.service, param, callback)
            }
        }
    }

}
