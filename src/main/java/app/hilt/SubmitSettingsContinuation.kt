package app.hilt

import au.com.dortelio.ui.checknotification.CheckNotificationViewModel
import app.dortelio.helper.AppHelper
import helper.UserHelper
import app.model.DbAccountModel

suspend fun submitSettings(account: DbAccountModel?, viewModel: CheckNotificationViewModel) {
    // With no matching account, no settings change is sent and the action is emitted with the flag
    // false.
    if (account == null) {
        viewModel._actions.emit(false)
        return
    }
    val devMode = AppHelper.preferences?.getBoolean("pref_config_development_mode", false) ?: false
    // A missing session gives an empty token.
    val merchantToken = viewModel.sessionProvider.session?.j() ?: ""

    // Snapshot of the currently signed-in account
    val entity = DbAccountModel(
        UserHelper.getStudentId(),
        UserHelper.getStudentPassword(),
        UserHelper.getStudentType(),
        UserHelper.getStudentSurName(),
        UserHelper.getStudentFirstName(),
        UserHelper.getStudentPreferredName(),
        UserHelper.getStudentKey(),
        UserHelper.getStudentEmail(),
        UserHelper.getStaffType(),
        AppHelper.preferences?.getInt("pref_staff_rp_rank", 0) ?: 0,
        AppHelper.preferences?.getBoolean("pref_staff_post_approval", false) ?: false,
        UserHelper.getStudentCentreName(),
        UserHelper.getStudentCentreId(),
        UserHelper.getStudentCentreAlias(),
        UserHelper.getStudentCentreCode(),
        UserHelper.getStudentCentreLocation(),
        merchantToken,
        devMode
    )
    // Email and password come from the selected account, while the centre id and the snapshot
    // describe the currently signed-in user.
    viewModel.repository.changeDeviceSettings(
        false,
        null,
        UserHelper.getStudentCentreId(),
        account.studentEmail,
        account.studentPassword,
        entity
    ).collect {
        // Every emission of the flow, not only the last, is passed on to the error channel.
        viewModel.emitResult(viewModel.errorChannel, it)
    }
}
