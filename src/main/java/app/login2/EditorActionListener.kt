/*
 * Handles the keyboard action key for the two login text fields, with the type chosen by
 * LoginFragment: 0 for the email field, anything else for the password field. The email field
 * starts the SSO status check, whose result reaches LoginObserver through the view model's events,
 * and the password field calls LoginFragment.attemptLogin.
 */
package app.login2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.sync.checkSsoStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditorActionListener(
    private val fragment: LoginFragment,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                // Handle username action - check SSO
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val viewModel = fragment.viewModel
                    val email = fragment.binding.filterInput.text
                    // The check runs on Dispatchers.IO and lives in viewModelScope, so it keeps
                    // going if the view is recreated; returning true marks the Done action as
                    // consumed.
                    viewModel.ssoRepository.checkSsoStatus(email)
                        .flowOn(Dispatchers.IO)
                        .onEach(SsoResultCollector(viewModel))
                        .launchIn(viewModel.viewModelScope)
                    return true
                }
                return false
            }
            else -> {
                // Handle password action - attempt login
                val username = fragment.binding.filterInput.inputView.text
                val password = fragment.binding.searchInput.inputView.text
                
                if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        fragment.attemptLogin()
                    }
                }
                // Always returns false, even after starting a login, so the platform's default
                // handling of the action still runs.
                return false
            }
        }
    }
}
