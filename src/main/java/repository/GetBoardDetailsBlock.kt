package repository

import app.sync.ReportRepository3
import app.sync.boardLoadCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads board [boardId] of centre [centreId] with its lists and cards (boardLoadCoroutine) for
 * user [userId].
 */
class GetBoardDetailsBlock(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val boardId: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.boardLoadCoroutine(repository, userId, token, centreId, boardId)
    }
}
