package au.com.dortelio.ui.staffprofile

import androidx.lifecycle.viewModelScope
import app.sync.fetchRosterSync
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The centre's staff (staff/getall) as the screen state: loading, then the UserModel list as data (ResultObserver 13). */
fun StaffProfileViewModel.loadStaffList(centreId: String, userId: String, token: String) {
    repository.fetchRosterSync(centreId, userId, token)
        .onEach { mutableUiState.value = it }
        .launchIn(viewModelScope)
}
