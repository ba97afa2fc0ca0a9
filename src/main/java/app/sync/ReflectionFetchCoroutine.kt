/*
 * Fetches a child's reflections, maps each entity to a model and emits the mutable list after the
 * initial DefaultApiError.
 */
package app.sync

import app.remote.tripleStringCall
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.ReflectionEntity
import kotlinx.coroutines.flow.FlowCollector

class ReflectionFetchCoroutine(
    private val repository: NappyRepository, private val centreId: String,
    private val childId: String, private val staffId: String
) {
    suspend operator fun invoke(channel: FlowCollector<Any>) {
        channel.emit(DefaultApiError())
        val apiErr = repository.api.target.runSafely {
            repository.api.target.tripleStringCall(centreId, childId, staffId)
        }
        // Any non-payload result is passed on as an ApiMessageError with its own code and message.
        when (apiErr) {
            is ApiPayloadError -> {
                // A null payload is emitted as ApiPayloadError(null) rather than an empty list, so
                // collectors must handle a null list.
                channel.emit(
                    ApiPayloadError(
                        (apiErr.payload as List<ReflectionEntity>?)?.map { reflection ->
                            EntityMapper.mapReflection(
                                reflection
                            )
                        }?.toMutableList())
                )
            }
            else -> channel.emit(ApiMessageError(apiErr.code, apiErr.message))
        }
    }
}
