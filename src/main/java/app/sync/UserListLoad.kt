/*
 * Fetches users for a program, centre and user type. It emits DefaultApiError before the request
 * and then either the mapped user models or an ApiMessageError with the response's code and
 * message.
 */
package app.sync

import app.ui.click.EntityMapper

import app.remote.quadStringRequestB
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class UserListLoad(
    private val repo: CasualDetailUseCase,
    private val token: String,
    private val centreId: String,
    private val programId: String,
    private val userType: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val target = repo.api.api
        val response = target.runSafely { quadStringRequestB(target, programId, centreId, userType, token) }

        when (response) {
            is ApiPayloadError -> {
                // Each entity maps one-to-one through EntityMapper.toUserModel, keeping its order;
                // a null payload emits ApiPayloadError(null).
                val users = (response.payload as List<UserEntity>?)
                    ?.map { EntityMapper.toUserModel(it) }
                scope.emit(ApiPayloadError(users))
            }
            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
