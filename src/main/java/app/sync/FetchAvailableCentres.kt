/*
 * Fetches the centres available to a token as a flow: a loading state first, then the mapped
 * centre list or the failure's code and message.
 */
package app.sync

import au.com.dortelio.entity.AvailableCentreEntity
import app.remote.fetchWithBearerToken
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.flow

suspend fun ActivityHost.fetchAvailableCentres(token: String) = flow {
    emit(DefaultApiError())
    val handler = apiClient.handler
    // True when the development-mode preference is on, which picks the dev host; with no prefs
    // store it falls back to false and the other host.
    val isProductionFlavor = AppHelper.prefs?.getBoolean("pref_is_development_mode_enabled", false) ?: false
    val url = if (isProductionFlavor) {
        "https://api-dev.childcare.example/api/Auth/GetAvailableCentres"
    } else {
        "https://api.childcare.example/api/Auth/GetAvailableCentres"
    }

    val result = handler.runSafely { handler.fetchWithBearerToken(url, token) }

    when (result) {
        is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<AvailableCentreEntity>?)?.map { EntityMapper.mapToAvailableCentre(it) }))
        else -> emit(ApiMessageError(result.code, result.message))
    }
}
