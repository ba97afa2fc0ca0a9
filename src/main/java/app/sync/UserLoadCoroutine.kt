package app.sync

import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.flow

fun ReportRepository2.userLoad(userID: String, pin: String, token: String) = flow {
    emit(ViewModelState.Loading())
    val result = source.remote.callApi {
        user(userID, pin, token)
    }
    if (result is ViewModelState.Success) {
        // Only the first user is mapped; a null or empty response gives Success(null).
        val user: UserModel? = result.data?.firstOrNull()?.let {
            EntityMapper.toUserModel(it)
        }
        emit(ViewModelState.Success(user))
    } else {
        emit(ViewModelState.Error(result.code, result.message))
    }
}
