/*
 * Receives the login view model's results for LoginFragment, with type 0 for SSO check events, 1
 * for login state and anything else for the refresh flow, matching the order in onInitFlows. SSO
 * results decide whether the screen launches SSO at once, offers it beside the password, or just
 * shows the password step.
 */
package app.login2

import android.view.View
import app.model.SsoModel
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel

class LoginObserver(
    private val fragment: LoginFragment,
    private val type: Int
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // SSO status check result
                val ssoModel = data as SsoModel?
                super.onSuccess(ssoModel)
                // A null model or any status other than force-sso or sso falls to the last branch,
                // which shows the password frame and focuses it; force-sso launches the auth
                // intent straight away.
                if (ssoModel?.status == "force-sso") {
                    val intent = fragment.authManager.createAuthIntent(ssoModel.provider)
                    fragment.ssoLauncher.launch(intent)
                } else if (ssoModel?.status == "sso") {
                    fragment.ssoUrl = ssoModel.provider
                    fragment.binding.contentFrame.visibility = View.VISIBLE
                    fragment.binding.label.visibility = View.VISIBLE
                    fragment.binding.ssoButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.contentFrame.visibility = View.VISIBLE
                    fragment.binding.searchInput.requestFocus()
                }
            }
            1 -> {
                // User login success
                val user = data as UserModel?
                fragment.requireBaseActivity().onUserLoaded(user)
            }
            else -> {
                // Default success handling
                val user = data as UserModel?
                super.onSuccess(user)
                fragment.requireBaseActivity().onUserLoaded(user)
            }
        }
    }

    override fun onErrorRes(messageResId: Int) {
        when (type) {
            0 -> {
                super.onErrorRes(messageResId)
                // Revealing the password frame on an SSO check error lets the user go on with a
                // password login.
                fragment.binding.contentFrame.visibility = View.VISIBLE
            }
            else -> super.onErrorRes(messageResId)
        }
    }

    override fun onErrorMessage(message: String) {
        when (type) {
            0 -> {
                super.onErrorMessage(message)
                fragment.binding.contentFrame.visibility = View.VISIBLE
            }
            else -> super.onErrorMessage(message)
        }
    }
}
