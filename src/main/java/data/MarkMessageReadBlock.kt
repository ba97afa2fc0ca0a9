package data

import app.sync.ReportRepository
import app.sync.readConfirmation
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

/**
 * The block of a message row's read confirmation (staff/messageboard/read): the loading state,
 * then the result for [message].
 */
class MarkMessageReadBlock(
    private val repository: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val userName: String,
    private val message: MessageModel,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        channelFlow<Any> { readConfirmation(this, repository, centreId, userId, token, userName, message) }
            .collect { collector.emit(it) }
    }
}
