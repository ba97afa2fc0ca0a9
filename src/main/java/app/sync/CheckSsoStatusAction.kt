/*
 * Asks the server whether an email belongs to a single sign-on user and reports the outcome to a
 * FlowCollector. invoke emits DefaultApiError, posts the email through RegisterDevice to an
 * endpoint picked by a development-mode preference, then emits an ApiPayloadError with an SsoModel
 * or an ApiMessageError.
 */
package app.sync

import au.com.dortelio.entity.SsoEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.SsoModel
import app.dortelio.helper.AppHelper
import app.remote.RegisterDevice
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class CheckSsoStatusAction(
    val repository: ReportRepository,
    val email: String,
) {
    suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val info = JsonObject(); info.addProperty("email", email)
        // In the check below, missing preferences count as development mode off, so the production
        // endpoint is used.
        val api = repository.apiClient.api
        // Development mode points the check at the development server
        val url = if (AppHelper.preferences?.getBoolean("pref_is_development_mode_enabled", false) ?: false)
            "https://api-dev.example/api/auth/IsPortalSsoUser" else "https://api.example/api/auth/IsPortalSsoUser"
        val r = api.runSafely { RegisterDevice(api, info, url)() }
        when (r) {
            is ApiPayloadError -> {
                // A null payload emits a null model; null status or provider become empty strings.
                val bio = r.payload as SsoEntity?
                collector.emit(ApiPayloadError(bio?.let { SsoModel().apply { status = it.status ?: ""; provider = it.provider ?: "" } }))
            }
            else -> collector.emit(ApiMessageError(r.code, r.message))
        }
    }
}
