/*
 * Signs a staff member in with a bearer token, completes the returned user entity, syncs it, loads
 * the centre config, and emits the mapped user. A DefaultApiError is emitted before the request
 * starts. The steps run strictly in order. Each failure emits one ApiMessageError and returns:
 * code 1 carries the request's message, and code 2 carries a string resource for a rejected login
 * or a failed config load.
 */
package app.sync

import au.com.dortelio.entity.UserEntity
import app.media.upload.ApiClient
import app.remote.bearerTokenRequest
import android.util.Base64
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.store.MultiTypeHolder
import app.ui.click.EntityMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.nio.charset.Charset

class LoginAndLoadCentreJob(
    private val repository: MultiTypeHolder,
    private val token: String,
    private val staffId: String,
) {
    suspend operator fun invoke(flow: FlowCollector<ApiError>) {
        flow.emit(DefaultApiError())

        val endpoint = (repository.primary as ApiClient).api

        // The development-mode preference decides which base address receives the staffId; a
        // missing prefs object counts as disabled.
        val baseUrl = if (AppHelper.prefs
                ?.getBoolean("pref_is_development_mode_enabled", false) == true
        )
            "https://api-dev.example/api/Auth/GetNewWcfTokenForStaff?staffId="
        else "https://api.example/api/Auth/GetNewWcfTokenForStaff?staffId="

        val result = endpoint.runSafely {
            endpoint.bearerTokenRequest(
                StringBuilder(baseUrl).append(staffId).toString(),
                token
            )
        }

        // Handle login failure
        if (result !is ApiPayloadError) {
            flow.emit(ApiMessageError(1, (result as ApiError).message, null))
            return
        }

        val entity = result.payload as UserEntity?
        if (entity == null || entity.result != "logged_in") {
            flow.emit(ApiMessageError(2, null, StringResources.err_login_fails))
            return
        }

        // id is copied from parentId, or set empty when that is null, before it is passed to
        // loadConfig below.
        entity.id = entity.parentId.orEmpty()

        // The stored preference is Base64-decoded, and the bytes are read as UTF-8 to fill the
        // entity's password.
        val encodePassword = AppHelper.prefs
            ?.getString("pref_password_1", "") ?: ""
        val encodeData = encodePassword.toByteArray(Charsets.UTF_8)
        val data = Base64.decode(encodeData, Base64.DEFAULT)
        entity.password = String(data, Charset.forName("UTF-8"))

        // Waits until the user sync has finished before loading the config
        coroutineScope { UserSyncJob(entity, repository, null).invoke(this, null) }

        // A missing centreId or token is sent as an empty string. first() takes only the first
        // value the config flow emits. The config comes from the loader's parent repository.
        val config = ((repository.secondary as MultiTypeHolder).secondary as ParentRepository).loadConfig(
            entity.centreId ?: "",
            entity.id,
            entity.token ?: ""
        ).first()

        // Load configuration failed
        if (config !is ApiPayloadError || config.payload == null) {
            flow.emit(ApiMessageError(2, null, StringResources.msg_config_load_fails))
            return
        }

        // Only here, after login, user sync and config load have all succeeded, is the entity
        // mapped to a user model and emitted.
        val user = EntityMapper.toUserModel(entity)
        flow.emit(ApiPayloadError(user))
    }
}
