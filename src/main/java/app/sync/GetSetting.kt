/*
 * Reads one named setting for a centre and user through FourKeySaver.save. The flow emits a
 * DefaultApiError first, then either the response's code and message, or a payload with the mapped
 * setting.
 */
package app.sync

import app.remote.FourKeySaver
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.toSetting
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.entity.SettingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getSetting(
    repository: ReportRepository3,
    centreId: String?,
    userId: String,
    token: String?,
    settingName: String?
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val api = repository.api.api
    // Null arguments are sent as empty strings.
    val response = api.runSafely { FourKeySaver(api, centreId.orEmpty(), settingName.orEmpty(), userId.orEmpty(), token.orEmpty()).save() }
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return@flow
    }
    @Suppress("UNCHECKED_CAST")
    val settings = response.data as List<SettingEntity>?
    val setting: SettingModel? = if (!settings.isNullOrEmpty()) settings[0].toSetting() else null
    emit(ApiPayloadError(setting))
}
