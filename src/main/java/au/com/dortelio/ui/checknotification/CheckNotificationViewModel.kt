package au.com.dortelio.ui.checknotification

import androidx.lifecycle.viewModelScope
import app.auth.AuthFlow
import app.auth.switchAccount
import app.ui.BaseViewModel
import app.model.RequestOptions
import app.holder.ItemChildDetailBinding
import localdb.AppDao
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Resolves the stored account for a notification and switches to it before asking the screen to
 * navigate.
 */
class CheckNotificationViewModel(
    val authManager: AuthFlow,
    val accountDAO: AppDao,
    val repository: ItemChildDetailBinding,
) : BaseViewModel() {

    /**
     * With no replay, a value emitted while nothing is collecting is dropped.
     */
    val _actions = MutableSharedFlow<Boolean>()
    val actions: SharedFlow<Boolean> = _actions

    /** Results of the sign-in into the notification's account (app.hilt.submitSettings). */
    val errorChannel = MutableSharedFlow<RequestOptions>()

    private val _errors = MutableSharedFlow<String?>()
    val errors: SharedFlow<String?> = _errors

    fun loadAccounts(userId: String?, centreId: String?) {
        viewModelScope.launch {
            val account = accountDAO.getAccount(userId, centreId)
            if (account != null) {
                // The switch completes before true is emitted, so the opened screen runs under the
                // new account.
                authManager.switchAccount(account)
                _actions.emit(true)
            } else {
                // Null here means no matching account.
                _errors.emit(null)
            }
        }
    }
}
