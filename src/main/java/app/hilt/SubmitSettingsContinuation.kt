/*
 * Moves the session to another stored account. With no account it emits false and stops. Otherwise
 * it builds a record of the current user from helpers and preferences, then calls loadList with
 * the target's credentials, the current centre id and that record. Each value the flow emits goes
 * to the view model's error channel.
 */
package app.hilt

import au.com.dortelio.ui.checknotification.CheckNotificationViewModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils as UserHelper
import app.error.ApiError
import app.publicmode.loadList
import app.model.DbAccountModel

suspend fun submitSettings(account: DbAccountModel?, viewModel: CheckNotificationViewModel) {
    // Null arrives here when loadAccounts found no match.
    if (account == null) {
        viewModel._actions.emit(false)
        return
    }
    val devMode = AppHelper.preferences?.getBoolean("pref_config_development_mode", false) ?: false
    // The token is empty when there is no auth state.
    val merchantToken = viewModel.authManager.authState?.j() ?: ""

    // Snapshot of the currently signed-in account
    val entity = DbAccountModel(
        UserHelper.getUserId(),
        UserHelper.getPassword(),
        UserHelper.getUserType(),
        UserHelper.getSurname(),
        UserHelper.getFirstName(),
        UserHelper.getUsername(),
        UserHelper.getUserToken(),
        UserHelper.getEmail(),
        UserHelper.getStaffType(),
        AppHelper.preferences?.getInt("pref_staff_rp_rank", 0) ?: 0,
        AppHelper.preferences?.getBoolean("pref_staff_post_approval", false) ?: false,
        UserHelper.getCentreName(),
        UserHelper.getCentreId(),
        UserHelper.getCentreAliasPath(),
        UserHelper.getCentreLocation(),
        UserHelper.getUserFocusGroup(),
        merchantToken,
        devMode
    )
    loadList(
        viewModel.repository,
        false,
        account.email.orEmpty(),
        UserHelper.getCentreId(),
        account.password,
        null,
        entity
    ).collect {
        // Each emission is cast to ApiError, so any other value type throws here.
        viewModel.emitResult(viewModel.errorChannel, it as ApiError)
    }
}
