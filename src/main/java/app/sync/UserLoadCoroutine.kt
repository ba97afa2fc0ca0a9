package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.flow

fun ReportRepository2.userLoad(userID: String, pin: String, token: String) = flow {
    emit(DefaultApiError())
    val result = source.remote.callApi {
        user(userID, pin, token)
    }
    if (result is ApiPayloadError) {
        // Only the first user is mapped; a null or empty response gives Success(null).
        val user: UserModel? = result.data?.firstOrNull()?.let {
            EntityMapper.toUserModel(it)
        }
        emit(ApiPayloadError(user))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
