/*
 * Passes each profile sync result to handleResult with profileState.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

internal suspend fun SettingViewModel.SettingSyncProfileJob(dbError: ApiError) =
    handleResult(profileState, dbError)
