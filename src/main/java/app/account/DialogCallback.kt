package app.account

import au.com.dortelio.ui.setting.SettingViewModel
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

/**
 * Receives the fresh access token of the signed-in SSO account (CheckAuthCoroutine) and hands it
 * to SettingInputListener, which loads the centres the account may switch to.
 */
class DialogCallback(private val model: SettingViewModel) : AuthState.AuthStateAction {
    override fun execute(accessToken: String?, idToken: String?, ex: AuthorizationException?) {
        SettingInputListener(model).onInput(accessToken)
    }
}
