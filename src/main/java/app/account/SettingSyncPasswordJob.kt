/*
 * Passes each password sync result to handleResult with passwordState.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

internal suspend fun SettingViewModel.SettingSyncPasswordJob(dbError: ApiError) =
    handleResult(passwordState, dbError)
