/*
 * Builds a login body, calls login and emits a LoginResultModel made from the result string
 * together with isEmail. Any non-payload result is emitted with code 1 and the result's message.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.login.LoginResultModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiError>.LoginSuspendFunction(
    repository: ReportRepository2,
    centreId: String,
    userId: String,
    token: String,
    userType: String,
    email: String,
    password: String,
    isEmail: Boolean
) {
    emit(DefaultApiError())
    // With isEmail false, the body is {"UserType":…, "user":{"Id","Token","CentreId","Pin"}}.
    // Email is omitted and the password goes under "Pin".
    val payload = JsonObject().apply {
        addProperty("Id", userId)
        addProperty("Token", token)
        if (isEmail) {
            addProperty("Email", email)
        }
        addProperty("CentreId", centreId)
        addProperty(if (isEmail) "Password" else "Pin", password)
    }
    when (val res = repository.api.login(JsonObject().apply {
        addProperty("UserType", userType)
        add("user", payload)
    })) {
        is ApiPayloadError -> emit(ApiPayloadError(LoginResultModel((res.payload as BaseEntity?)?.result, isEmail)))
        else -> emit(ApiMessageError(1, res.message, null))
    }
}
