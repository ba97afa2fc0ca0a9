/*
 * Logs a user in, emitting a loading state and then an error or the mapped user model. It
 * authenticates, requires the result "logged_in" and fills in a missing password from preferences.
 * When the account differs from the saved email it starts a user sync, and then it loads the
 * centre configuration, where a failure also aborts the login.
 */
package app.sync

import android.util.Base64
import au.com.dortelio.R
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiResource
import app.error.DefaultApiError
import app.holder.ItemChildDetailBinding as Context
import app.media.upload.ApiClient
import app.model.DbAccountModel
import app.dortelio.helper.AppHelper
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.ConfigModel
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last
import java.nio.charset.Charset

suspend fun FlowCollector<ApiResource>.loginContinuation(
    password: String?, byPass: Boolean, context: Context,
    email: String?, token: String?, appVersion: String?,
    storeTemp: DbAccountModel?
) {
    emit(DefaultApiError())
    var loginPassword = password
    val api = context.apiClient as ApiClient
    // byPass selects the PIN login, which sends no password; a null email or token becomes an
    // empty string.
    val response = when {
        byPass -> api.loginWithPin(email ?: "", token ?: "")
        else -> api.login(email ?: "", loginPassword ?: "", token ?: "")
    }
    if (response !is ApiPayloadError) {
        // Code 1 carries the server's message for a failed call, while code 2 below pairs with a
        // string resource for a rejected login or missing config.
        emit(ApiMessageError(1, response.message, null))
        return
    }
    val entity = response.data as UserEntity?
    if (entity == null || entity.result != "logged_in") {
        emit(ApiMessageError(2, null, R.string.err_login_fails))
        return
    }
    // The password is resolved before the sync, so an entity from a PIN login still gets one.
    if (loginPassword == null || loginPassword.isEmpty()) {
        // Fall back to the password stored Base64-encoded in the preferences
        val storedPassword = AppHelper.prefs?.getString("pref_password_1", "") ?: ""
        loginPassword = String(Base64.decode(storedPassword.toByteArray(), Base64.DEFAULT), Charset.forName("UTF-8"))
    }
    val savedEmail = AppHelper.prefs?.getString("pref_email", "") ?: ""
    if (savedEmail != entity.email) {
        entity.password = loginPassword
        ow.CoroutineBuilders.coroutineScope(UserSyncCoroutine(context, entity, storeTemp, null))
    }
    // last() waits for the config flow to finish and keeps only its final emission, passing over
    // its loading state.
    val config = ParentRepository(api).loadConfig(entity.centreId ?: "", entity.id, entity.token
            ?: "")
        .last()
    if (config !is ApiPayloadError || (config.data as ConfigModel?) == null) {
        emit(ApiMessageError(2, null, R.string.msg_config_load_fails))
        return
    }
    emit(ApiPayloadError(EntityMapper.toUserModel(entity)))
}
