/*
 * Passes each staff-link result to handleResult together with linkStaffState.
 */
package app.account

import app.error.ApiError
import au.com.dortelio.ui.setting.SettingViewModel

internal suspend fun SettingViewModel.SettingLinkStaffResultJob(dbError: ApiError) =
    handleResult(linkStaffState, dbError)
