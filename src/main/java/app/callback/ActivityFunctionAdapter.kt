package app.callback

import app.account.SettingFragment
import app.auth.UserListener
import au.com.dortelio.entity.UserEntity

/**
 * The outcome of an SSO sign-in (AuthFlow.handleAuthResponse) for the screen that started it;
 * kind 1 is the settings screen adding an account: the signed-in user is added as an account
 * (SettingViewModel.updateUser), and a cancelled or failed sign-in puts the earlier sign-in state
 * back.
 */
class ActivityFunctionAdapter(val kind: Int, val target: Any?) : UserListener {

    override fun onUserUpdated(userEntity: UserEntity) {
        val fragment = target as SettingFragment
        fragment.settingViewModel.updateUser(updateUserModel = userEntity)
    }

    override fun onAuthCleared() {
        (target as SettingFragment).restoreAuthState()
    }
}
