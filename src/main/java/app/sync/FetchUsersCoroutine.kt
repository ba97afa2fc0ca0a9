/*
 * Looks up users for a centre and emits the result to a collector: first a DefaultApiError, then
 * either the mapped list or the error's code and message.
 */
package app.sync

import au.com.dortelio.entity.UserEntity

import app.remote.tripleStringLookup
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUsersCoroutine(
    private val repository: ApiRepository,
    private val userId: String,
    private val authToken: String,
    private val centreId: String,
) {

    suspend operator fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())

        val service = repository.services.api

        // This lookup takes the centre first, then the user and the token.
        when (val result = service.runSafely { service.tripleStringLookup(centreId, userId, authToken) }) {
            is ApiPayloadError -> {
                // A null payload stays null after mapping.
                val mapped = (result.payload as List<UserEntity>?)?.map { response -> EntityMapper.fromEntity(response) }
                scope.emit(ApiPayloadError(mapped))
            }
            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
