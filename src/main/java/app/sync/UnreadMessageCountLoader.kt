package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.tripleStringRemoveContinuation
import au.com.dortelio.entity.UnreadMessageEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The number of message-board messages the user has not read (staff/messageboard/unread): the
 * loading state, then the count (an Int), or the call's code and message.
 */
class UnreadMessageCountLoader(
    private val repository: ReportRepository3,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        when (val result = handler.runSafely { handler.tripleStringRemoveContinuation(centreId, userId, token) }) {
            is ApiPayloadError -> collector.emit(ApiPayloadError((result.payload as UnreadMessageEntity?)?.count ?: 0))
            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
