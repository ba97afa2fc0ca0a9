package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.remote.LoadJsonBatch
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.flow

/**
 * Signs a staff member in by PIN (staff/login/pin) from the device signed in as userID: the loading
 * state, then the staff member as a UserModel (null for an empty reply), or the call's error.
 */
fun ReportRepository2.userLoad(userID: String, pin: String, token: String) = flow {
    emit(DefaultApiError())
    val handler = api.api
    val body = JsonObject().apply {
        add("user", JsonObject().apply {
            addProperty("UserId", userID)
            addProperty("Pin", pin)
            addProperty("Token", token)
        })
    }
    val result = handler.runSafely {
        LoadJsonBatch(handler, body)()
    }
    if (result is ApiPayloadError) {
        // A null response gives Success(null). The staff member is stored as the session, as the
        // e-mail sign-in stores its user (a PIN sign-in has no password), before the screen routes.
        val user: UserModel? = (result.data as UserEntity?)?.let {
            it.password = it.password.orEmpty()
            AppHelper.saveUserSession(it)
            EntityMapper.toUserModel(it)
        }
        emit(ApiPayloadError(user))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
