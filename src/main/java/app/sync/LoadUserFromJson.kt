/*
 * Searches for a user by first and last name and emits the first match as a UserModel. Here the
 * payload is a raw ResponseBody: its text is checked with AppUtils.isValidResponse, then parsed
 * with Gson. A failed call yields an ApiMessageError carrying the result's code and message. An
 * invalid body yields code 2 with the invalid_user string resource.
 */
package app.sync

import app.media.upload.ApiClient
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.network.ApiVarietyHandler
import app.remote.FetchByKeys
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class LoadUserFromJson(
    private val repository: ReportRepository,
    private val firstName: String,
    private val lastName: String,
    private val token: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiClient = repository.api
        val apiHandler: ApiVarietyHandler = service.api
        val result = apiHandler.runSafely {
            FetchByKeys(
                apiHandler,
                firstName.ifEmpty(defaultValue = { "-" }),
                token,
                lastName.ifEmpty(defaultValue = { "-" }),
            )()
        }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(result.code, result.message))
            return
        }
        // string() reads the whole body as text. A null payload leaves content null.
        val content: String? = (result.payload as ResponseBody?)?.string()
        if (AppUtils.isValidResponse(content)) {
            // the raw body is expected to be a JSON array of users
            if (content != null && content.startsWith("[")) {
                val users: List<UserEntity>? = Gson().fromJson<List<UserEntity>>(
                    content,
                    object : TypeToken<List<UserEntity>>() {}.type,
                )
                if (users != null && !users.isEmpty()) {
                    scope.emit(ApiPayloadError(EntityMapper.toUserModel(users[0])))
                }
            }
        } else {
            scope.emit(ApiMessageError(2, null, StringResources.invalid_user))
        }
    }
}
