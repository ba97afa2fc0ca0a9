package data

import app.error.ApiError
import app.remote.LeftMenuDataContinuation
import app.sync.ReportRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the left menu data of the centre for the signed-in user through [repository]'s API client
 * and emits its outcome (an ApiError; the rooms and children on success). [userId] is the user
 * the menu is refreshed for.
 */
class MenuFetchBlock(
    private val repository: ReportRepository,
    private val centreId: String,
    private val uid: String,
    private val token: String,
    private val userId: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val handler = repository.api.api
        val result: ApiError = handler.runSafely { LeftMenuDataContinuation(handler, centreId, uid, token)() }
        collector.emit(result)
    }
}
