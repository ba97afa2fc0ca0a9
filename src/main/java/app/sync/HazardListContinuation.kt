/*
 * Fetches hazard log entries as a flow block. The class's invoke forwards its fields to
 * fetchHazards, which emits a DefaultApiError and then runs tripleStringRequestA under runSafely.
 * It emits either the payload mapped to hazard models or an ApiMessageError carrying the
 * response's code and message.
 */
package app.sync

import app.remote.tripleStringRequestA
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.HazardEntity
import kotlinx.coroutines.flow.FlowCollector
import app.ui.click.toHazardModel

/** The block of the hazard log list flow: [fetchHazards] for the centre, user and token. */
class HazardListContinuation(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        fetchHazards(repository, centreId, userId, token, collector)
}

internal suspend fun fetchHazards(
    repository: ReportRepository3,
    centreId: String,
    startDate: String,
    endDate: String,
    result: FlowCollector<Any?>,
) {
    result.emit(DefaultApiError())
    val response =
        repository.api.api.runSafely {
            tripleStringRequestA(repository.api.api, centreId, startDate, endDate)
        }
    when (response) {
        is ApiPayloadError -> {
            // A null payload stays null through the safe map, so collectors can receive
            // ApiPayloadError(null), and an empty list maps to an empty list.
            val entityList = response.payload as List<HazardEntity>?
            result.emit(ApiPayloadError(entityList?.map { it.toHazardModel() }))
        }
        else -> result.emit(ApiMessageError(response.code, response.message))
    }
}
