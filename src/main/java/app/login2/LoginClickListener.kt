/*
 * Single click handler for every button on the login screen, where the type number given by
 * LoginFragment picks the action, from the go and SSO buttons through navigation to the password
 * eye toggle in the last branch. Each branch reads or changes the fragment's binding and fields
 * directly, so the fragment's view must exist when a click arrives.
 */
package app.login2

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import app.dortelio.helper.AppHelper
import app.requestaccess.RequestAccessFragment
import au.com.dortelio.ui.waitlist.WaitListActivity
import forgotpassword.ForgotPasswordFragment
import app.sync.checkSsoStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginClickListener(
    private val fragment: LoginFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Go button: log in once the password field is shown, otherwise check SSO first
                if (fragment.binding.contentFrame.visibility == View.VISIBLE) {
                    fragment.attemptLogin()
                } else {
                    val viewModel = fragment.viewModel
                    val email = fragment.binding.filterInput.text
                    viewModel.ssoRepository.checkSsoStatus(email)
                        .flowOn(Dispatchers.IO)
                        .onEach(SsoResultCollector(viewModel))
                        .launchIn(viewModel.viewModelScope)
                }
            }
            1 -> {
                // SSO login with URL
                if (!fragment.ssoUrl.isNullOrEmpty()) {
                    // ssoUrl is set by LoginObserver when the check returns status sso; as a
                    // mutable property of another object it cannot be smart cast, hence the
                    // assertion after the null check.
                    val intent = fragment.authManager.createAuthIntent(fragment.ssoUrl!!)
                    fragment.ssoLauncher.launch(intent)
                }
            }
            2 -> {
                // Request access
                fragment.requireBaseActivity().replaceFragment(RequestAccessFragment(), true)
            }
            3 -> {
                // Forgot password
                fragment.requireBaseActivity().replaceFragment(ForgotPasswordFragment(), true)
            }
            4 -> {
                // Wait list
                val context = fragment.requireBaseActivity()
                context.startActivity(Intent(context, WaitListActivity::class.java))
            }
            5 -> {
                // Terms and conditions
                AppHelper.openUrlInViewer(
                    fragment.requireBaseActivity(),
                    "https://www.portal.example/eula.html",
                    fragment.getString(R.string.term_and_conditions)
                )
            }
            else -> {
                // Toggle password visibility (129: hidden password, 145: visible password)
                val isVisible = fragment.binding.searchInput.inputView.inputType == 129
                if (isVisible) {
                    fragment.binding.searchInput.inputView.inputType = 145
                    fragment.binding.actionButton.setImageResource(R.drawable.ic_password_eye_off)
                } else {
                    fragment.binding.searchInput.inputView.inputType = 129
                    fragment.binding.actionButton.setImageResource(R.drawable.ic_password_eye)
                }
            }
        }
    }
}
