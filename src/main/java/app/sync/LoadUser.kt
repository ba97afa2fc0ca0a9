/*
 * Looks up one user by centre id, user id and username and emits that user as a UserModel. run
 * emits DefaultApiError, then calls FourValueSyncer.sync inside runSafely. A result that is not a
 * payload becomes an ApiMessageError with its own code and message. Otherwise the first entity of
 * the payload list is mapped.
 */
package app.sync

import app.media.upload.ApiClient
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.network.ApiVarietyHandler
import app.remote.FourValueSyncer
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LoadUser(
    private val repository: ReportRepository2,
    private val token: String,
    private val centreId: String,
    private val userId: String,
    private val username: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiClient = repository.api
        val apiHandler: ApiVarietyHandler = service.api
        val result = apiHandler.runSafely { FourValueSyncer(apiHandler, centreId, userId, username, token).sync() }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(result.code, result.message))
            return
        }
        val items = result.payload as Collection<*>?
        val model: UserModel? = if (items != null && !items.isEmpty()) {
            EntityMapper.toUserModel((result.payload as List<*>)[0] as UserEntity)
        } else {
            null
        }
        scope.emit(ApiPayloadError(model))
    }
}
