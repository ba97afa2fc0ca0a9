/*
 * Picks the stored account that a notification targets and emits true when that account is already
 * the current one. Otherwise it passes the match, or null, to submitSettings.
 */
package app.hilt

import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.checknotification.CheckNotificationViewModel
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.mapper.toDomain

suspend fun loadAccounts(viewModel: CheckNotificationViewModel,
    studentDbCode: String?, studentCentreId: String?
) {
    val currentStudentId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
    val currentCentreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
    // Only the first list emitted by the DAO is used. If that flow ends without emitting, accounts
    // is null and the match becomes null.
    val accounts = viewModel.accountDAO.getAccounts().firstOrNull()?.map { it.toDomain() }
    // The student code is checked first, and the centre id is used only when the code is null or
    // empty.
    if (!studentDbCode.isNullOrEmpty()) {
        if (currentStudentId == studentDbCode) {
            viewModel._actions.emit(true)
            return
        }
        val selectedAccount = accounts?.find { it.id == studentDbCode }
        // The launch is not awaited, so this function returns before the settings submission
        // finishes.
        viewModel.viewModelScope.launch {
            submitSettings(selectedAccount, viewModel)
        }
    } else {
        if (currentCentreId == studentCentreId) {
            viewModel._actions.emit(true)
            return
        }

        val selectedAccount = accounts?.find { it.centreId == studentCentreId }
        viewModel.viewModelScope.launch {
            submitSettings(selectedAccount, viewModel)
        }
    }
}
