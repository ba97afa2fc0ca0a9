/*
 * Fetches the libraries for one class and maps each LibraryEntity to a model with
 * EntityMapper.toLibraryModel. A DefaultApiError is emitted before the call, then either the
 * mapped list or an error goes to the collector. Unlike the other sync calls, the failure keeps
 * the result's own code instead of a fixed 1.
 */
package app.sync

import app.remote.pagedStringQuery
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.entity.LibraryEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadLibraries(
    private val repository: WelterexRepository,
    private val centreId: String,
    private val centre: String,
    private val user: String,
    private val userId: String,
    private val token: String,
    private val classId: Int,

    ) : suspend (FlowCollector<ApiError>) -> Any? {

    override suspend fun invoke(collector: FlowCollector<ApiError>): Any? {
        collector.emit(DefaultApiError())

        val api = repository.api.api
        return when (val result =
            api.runSafely { api.pagedStringQuery(userId, token, centreId, centre, user, classId) }) {
            is ApiPayloadError -> {
                // A null payload gives ApiPayloadError(null), not an empty list. The cast to
                // List<LibraryEntity> is unchecked, so a mismatched element type surfaces only
                // when the mapping reads an element.
                collector.emit(
                    ApiPayloadError(
                        (result.payload as List<LibraryEntity>?)?.map { EntityMapper.toLibraryModel(it) }
                    )
                )
            }
            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
