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
import repository.LoadUserConfigBlock
import app.sync.ReportRepository
import app.sync.ReportRepository2
import app.sync.SessionBinding
import repository.UpdateUserBlock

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
            ResultFlow(UpdateUserBlock(updateUserModel, this, photoUrl, phoneNumber, centreId, null))
                .flowOn(Dispatchers.IO)
                .onEach { updateUserStateMutable.emit(it) }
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
                .onEach { settingMutable.emit(it) }
                .launchIn(viewModelScope)
        }
    }
}
