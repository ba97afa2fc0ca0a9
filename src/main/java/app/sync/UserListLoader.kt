package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.DeleteByThreeKeys
import app.ui.click.EntityMapper

internal suspend fun ApiState.loadUserList(
    api: ImagePath,
    storedId: String,
    centreId: String,
    userName: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        api.api.source.runSafely { atten.getUserList(DeleteByThreeKeys(storedId, centreId, userName)) }) {
        is ApiPayloadError -> {
            val payload = result.payload?.map { EntityMapper.toUserModel(it) }
            // Unlike the other loaders, a null payload becomes ApiMessageError carrying the
            // result's code and message. An empty list still counts as success.
            if (payload != null) {
                emit(ApiPayloadError(payload))
            } else {
                emit(ApiMessageError(result.code, result.message)) //Api failed
            }
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
