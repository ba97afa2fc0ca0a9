package au.com.dortelio.ui.lockedout

import android.content.Context
import app.auth.switchAccount
import app.di.AppComponent
import app.dortelio.helper.AppHelper
import app.mapper.toDomain
import app.model.DbAccountModel
import au.com.dortelio.Hilt_MyApplication
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.base.BaseActivity
import kotlinx.coroutines.flow.first
import localdb.AppDao

/*
 * What the locked-out screen (LockedOutActivity) uses: the countdown's parts, its account list and
 * the outcome of switching to another saved account.
 */

/** Whole hours in this many seconds. */
fun Long.toRemainHours(): Long = this / 3600

/** The minutes past the whole hours (0 to 59). */
fun Long.toRemainMinutes(): Long = this / 60 % 60

/** The seconds past the whole minutes (0 to 59). */
fun Long.toRemainSeconds(): Long = this % 60

/** Two digits: 5 shows as "05", 12 as "12". */
fun Long.toTime(): String = (if (this in 0..9) "0" else "") + this

/** A saved account as the switch-account popup lists it. */
data class AccountItem(val email: String?, val password: String?)

/** The outcome of picking a saved account: its user, or why it can't be switched to. */
sealed class Resource {
    class Success(val data: UserEntity?) : Resource()
    class DataError(val errorMsg: String) : Resource()
}

/** The accounts saved on this device (the accounts database). */
class ListAccount(private val context: Context) {

    private val dao: AppDao
        get() = ((context.applicationContext as Hilt_MyApplication).generatedComponent() as AppComponent).appDao.get()

    /** Every saved account. */
    suspend fun getLoggedInAccounts(): List<DbAccountModel> = dao.loadAccounts().first().map { it.toDomain() }

    /** Removes the saved accounts with this e-mail. */
    suspend fun removeAccount(email: String) {
        dao.loadAccounts().first().filter { it.email == email }.forEach { dao.deleteById(it.id) }
    }

    /**
     * Keeps the account with this e-mail in the list: its row is written again, so it stays saved
     * after the switch.
     */
    suspend fun saveSingleAccount(email: String) {
        dao.loadAccounts().first().filter { it.email == email }.forEach { dao.insert(it) }
    }
}

/** A message with an OK button (and a cancel button when negativeText is given). */
fun BaseActivity<*>.commonDialog(
    message: String,
    positiveText: String,
    negativeText: String = "",
    onPositiveClick: (() -> Unit)? = null
) {
    AppHelper.showAlert(this, "", message, positiveText, negativeText, { _, _ -> onPositiveClick?.invoke() }, null, true)
}

/** Stores the session of the account switched to (AuthFlow.switchAccount). */
fun LockedOutActivity.saveUserInfoToPreferences(data: UserEntity?) {
    data?.let { viewModel.authManager.switchAccount(it) }
}
