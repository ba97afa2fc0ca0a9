/*
 * Receives the access token from the auth state. When the token is non-empty, it starts the
 * staff-link request and sends each result to SettingLinkStaffResultJob in viewModelScope. A null
 * or empty token instead posts an empty-input event on the default EventBus. execute ignores the
 * id token and the exception, so a failure that arrives as a null token takes the event path.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.model.InputEmptyEvent as EmptyResultEvent
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import au.com.dortelio.ui.setting.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus

class StaffIdCallback(
    private val model: SettingViewModel,
    private val staffId: String,
) : gx.TokenCallback, AuthState.AuthStateAction {

    /** The fresh access token of the sign-in state (SettingLinkStaffJob) is handed to onToken. */
    override fun execute(accessToken: String?, idToken: String?, ex: AuthorizationException?) = onToken(accessToken)
    override fun onToken(s: String?) {
        if (!s.isNullOrEmpty()) {
            val accountRepository = model.accountRepository
            val accountId = staffId
            val requestFlow = accountRepository.linkStaff(s, accountId)
            // flowOn moves only the upstream request work to IO, while onEach runs on
            // viewModelScope's dispatcher.
            val flow = requestFlow.flowOn(Dispatchers.IO)
            val model = model
            flow.onEach { result ->
                model.SettingLinkStaffResultJob(result)
            }.launchIn(model.viewModelScope)
            // launchIn returns at once, so the auth state is saved before the link request
            // finishes.
            model.authManager.saveAuthState()
        } else {
            EventBus.getDefault().post(EmptyResultEvent())
        }
    }
}
