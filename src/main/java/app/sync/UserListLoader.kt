/*
 * Fetches users for a centre through DeleteByThreeKeys and emits a loading value. It then emits
 * the mapped user models or an ApiMessageError.
 */
package app.sync

import au.com.dortelio.entity.UserEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.DeleteByThreeKeys
import app.ui.click.EntityMapper

internal suspend fun ApiState.loadUserList(
    api: ReportRepository,
    storedId: String,
    centreId: String,
    userName: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    when (val result =
        api.api.source.runSafely { DeleteByThreeKeys(api.api.source, centreId, storedId, userName)() }) {
        is ApiPayloadError -> {
            val payload = (result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }
            // Here a null payload becomes an ApiMessageError with the result's code and message.
            // An empty list still succeeds as an empty list.
            if (payload != null) {
                emit(ApiPayloadError(payload))
            } else {
                emit(ApiMessageError(result.code, result.message)) //Api failed
            }
        }

        else -> emit(ApiMessageError(result.code, result.message)) //Api failed
    }
}
