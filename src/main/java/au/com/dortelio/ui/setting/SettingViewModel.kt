package au.com.dortelio.ui.setting

import androidx.lifecycle.viewModelScope
import au.com.dortelio.entity.UserEntity
import app.auth.AuthFlow
import app.ui.BaseViewModel
import com.google.android.gms.internal.measurement.i4_2
import app.holder.AddNoteDialogBinding
import localdb.AppDao
import flows.ResultFlow
import rows.HeaderRowBinding
import app.dortelio.helper.AppHelper
import app.store.MultiTypeHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.mapper.toDomain
import au.com.dortelio.ui.lockedout.Resource
import repository.LoadUserConfigBlock
import app.sync.ReportRepository
import app.sync.ReportRepository2
import app.sync.SessionBinding
import app.sync.LoginCoroutine as UpdateUserBlock
import app.account.SettingSyncPasswordJob
import app.error.ApiError
import app.sync.checkSsoStatus

class SettingViewModel @Inject constructor(
    val accountDAO: AppDao,
    val authManager: AuthFlow,
    val dataSource: SessionBinding,
    val userRepository: i4_2,
    val dispatcher: HeaderRowBinding,
    val settingRepository: AddNoteDialogBinding,
    val settingStore: ReportRepository,
    val settingManager: ReportRepository2,
    val userDao: MultiTypeHolder,
) : BaseViewModel() {

    /**
     * These flows have no replay and no buffer, so a value emitted while nothing is collecting is
     * dropped, and emit waits until every current collector has taken it.
     */
    val updateUserStateMutable = MutableSharedFlow<Any?>()
    val updateUserStateReadOnly: SharedFlow<Any?> = updateUserStateMutable

    val settingMutable = MutableSharedFlow<Any?>()
    val settingReadOnly: SharedFlow<Any?> = settingMutable

    val userMutable = MutableSharedFlow<Any?>()
    val userReadOnly: SharedFlow<Any?> = userMutable

    val updateCommsStateMutable = MutableSharedFlow<Any?>()
    val updateCommsStateReadOnly: SharedFlow<Any?> = updateCommsStateMutable

    val daySelectorStateMutable = MutableSharedFlow<Any?>()
    val daySelectorStateReadOnly: SharedFlow<Any?> = daySelectorStateMutable

    val showDuplicateStateMutable = MutableSharedFlow<Any?>()
    val showDuplicateStateReadOnly: SharedFlow<Any?> = showDuplicateStateMutable

    /*
     * The settings screen's results (SettingFragment, LoginStateObserver modes 0 to 5), each also
     * under the names the screen and the result jobs use.
     */
    /** 0: the profile picture upload (Boolean). */
    val profileState: MutableSharedFlow<Any?> get() = userMutable
    val loadingState: SharedFlow<Any?> get() = userReadOnly
    /** 1: an account added with e-mail and password (UserModel; updateUser). */
    val passwordState: MutableSharedFlow<Any?> get() = updateUserStateMutable
    val errorState: SharedFlow<Any?> get() = updateUserStateReadOnly
    /** 2: the saved account switched to (UserModel; loadUserSettings). */
    val ssoStatusState: SharedFlow<Any?> get() = settingReadOnly
    /** 3: the account linked through SSO (UserModel). */
    val linkStaffState: MutableSharedFlow<Any?> get() = updateCommsStateMutable
    val logoutState: SharedFlow<Any?> get() = updateCommsStateReadOnly
    /** 4: whether an e-mail signs in through SSO (SsoModel; checkSsoStatus). */
    val settingDetailState: SharedFlow<Any?> get() = daySelectorStateReadOnly
    /** 5: the centres the user may switch to (list; LoadSettingsCoroutine). */
    val settingsResult: MutableSharedFlow<Any?> get() = showDuplicateStateMutable
    val settingUpdateState: SharedFlow<Any?> get() = showDuplicateStateReadOnly
    /** Results of the notification-settings and settings updates, which the screen does not show. */
    val notificationState = MutableSharedFlow<Any?>()
    val updateResult = MutableSharedFlow<Any?>()

    /** The saved account picked on the locked-out screen (LockedOutActivity): a Resource. */
    val switchAccountResult = MutableSharedFlow<Any?>()

    /**
     * Picks the saved account with this e-mail for the locked-out screen's switch: its user, or an
     * error when no account with that e-mail is saved. The saved account's own password is kept.
     */
    fun handlerClickAccount(email: String, password: String) {
        viewModelScope.launch {
            val account = accountDAO.loadAccounts().first().firstOrNull { it.email == email }
            switchAccountResult.emit(
                if (account != null) Resource.Success(UserEntity(account.toDomain()))
                else Resource.DataError(email)
            )
        }
    }

    /** The loader the centre switch signs in with (app.account.linkStaff). */
    val accountRepository: MultiTypeHolder get() = userDao

    /** Whether the user email signs in through SSO (settingDetailState). */
    fun checkSsoStatus(email: String) {
        settingStore.checkSsoStatus(email)
            .flowOn(Dispatchers.IO)
            .onEach { handleResult(daySelectorStateMutable, it) }
            .launchIn(viewModelScope)
    }

    /** The same check, for the e-mail of an account being added. */
    fun checkStatus(email: String) = checkSsoStatus(email)

    fun updateUser(
        photoUrl: String? = null,
        phoneNumber: String? = null,
        updateUserModel: UserEntity? = null,
    ) {
        // Missing preferences and a missing key both give an empty centre id.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        userRepository.run {
            // flowOn moves only the upstream work to IO; the onEach emit runs in the
            // viewModelScope context.
            ResultFlow(UpdateUserBlock(updateUserModel, this, photoUrl, phoneNumber, centreId))
                .flowOn(Dispatchers.IO)
                .onEach { SettingSyncPasswordJob(it as ApiError) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, so calls made in quick succession can
     * overlap, and all of them are cancelled when the ViewModel is cleared.
     */
    fun loadUserSettings(userModel: UserEntity) {
        settingRepository.run {
            ResultFlow(LoadUserConfigBlock(userModel, this, null))
                .flowOn(Dispatchers.IO)
                .onEach { handleResult(settingMutable, it as ApiError) }
                .launchIn(viewModelScope)
        }
    }
}
