package repository

import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.tripleStringRequestDash
import app.sync.ReportRepository
import app.ui.click.toBoardModel
import au.com.dortelio.entity.BoardEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads every board of centre [centreId] that user [userId] may see: emits loading, then the
 * boards as BoardModels (or the request's error).
 */
class GetBoardsBlock(
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        val result = handler.runSafely { handler.tripleStringRequestDash(centreId, userId, token) }
        if (result is ApiPayloadError) {
            val boards = (result.payload as List<*>).map { (it as BoardEntity).toBoardModel() }
            collector.emit(ApiPayloadError(boards))
        } else {
            collector.emit(result)
        }
    }
}
