/*
 * Passes each notification sync result to handleResult with notificationState.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

internal suspend fun SettingViewModel.SettingSyncNotificationJob(dbError: ApiError) =
    handleResult(notificationState, dbError)
