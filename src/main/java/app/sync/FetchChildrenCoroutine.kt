/*
 * Fetches children for a user, token and centre and emits the outcome to a collector: first a
 * DefaultApiError, then either the mapped list or the failure's code and message.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.threeStringCall
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FetchChildrenCoroutine(
    private val repository: ApiRepository,
    private val userId: String,
    private val authToken: String,
    private val centreId: String,
) {

    suspend operator fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())

        val service = repository.services.api

        when (val result = service.runSafely {
            threeStringCall(service, userId, authToken, centreId)
        }) {
            is ApiPayloadError -> {
                // Each entity's name is overwritten with its child field before mapping; a null
                // payload yields a null list rather than an empty one.
                val mapped = (result.payload as List<UserEntity>?)?.map { response ->
                    response.name = response.child
                    EntityMapper.fromEntity(response)
                }
                scope.emit(ApiPayloadError(mapped))
            }
            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
