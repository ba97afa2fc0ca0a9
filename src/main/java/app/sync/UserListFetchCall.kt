/*
 * The class wraps one staff request in a cold flow. The flow emits the loading state, then either
 * the mapped list or the error.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.DeleteByThreeKeys
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The centre's staff (staff/getall) as UserModels: loading first, then the list, or the call's
 * code and message.
 */
class UserListFetchCall(
    private val repository: TimeSheetRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {
    /**
     * The flow is cold, so each collection sends a fresh request.
     */
    operator fun invoke(): Flow<ApiError> = flow {
        emit(DefaultApiError())
        val api = repository.service
        // A null payload emits ApiPayloadError(null), not an empty list. Each entry is mapped
        // through EntityMapper.toUserModel.
        when (val result = api.runSafely { DeleteByThreeKeys(api, centreId, userId, token)() }) {
            is ApiPayloadError -> emit(
                ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) })
            )

            else -> emit(ApiMessageError(result.code, result.message))
        }
    }
}
