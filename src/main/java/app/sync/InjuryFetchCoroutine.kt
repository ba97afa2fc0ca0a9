/*
 * Runs as a flow's block. It emits the loading state (DefaultApiError) first, then exactly one
 * result: either the child's InjuryEntity list mapped to injury models, or an ApiMessageError with
 * the call's code and message.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.quadStringUpdateContinuation
import app.ui.click.EntityMapper
import au.com.dortelio.entity.InjuryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the injury reports of one child and emits them as injury models after the loading
 * state, or the error.
 */
class InjuryFetchCoroutine(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val childId: String?
) : suspend (FlowCollector<ApiError>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        // A null payload gives a null list, not an empty one. Every other result is rebuilt as a
        // fresh ApiMessageError.
        when (val result = handler.runSafely {
            // A null childId is sent as an empty string.
            handler.quadStringUpdateContinuation(centreId, userId, token, childId.orEmpty())
        }) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError((result.payload as List<*>?)?.map { EntityMapper.mapToInjury(it as InjuryEntity) })
            )

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
