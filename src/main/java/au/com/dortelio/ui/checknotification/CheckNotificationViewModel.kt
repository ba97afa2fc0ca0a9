package au.com.dortelio.ui.checknotification

import androidx.lifecycle.viewModelScope
import app.auth.AuthFlow
import app.hilt.loadAccounts as loadAccountsFor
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
        // The signed-in account needs no switch; another saved account is signed in again, the
        // current one kept among the saved ones (app.hilt.loadAccounts); false: none matches.
        viewModelScope.launch { loadAccountsFor(this@CheckNotificationViewModel, userId, centreId) }
    }
}
