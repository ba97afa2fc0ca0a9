package data

import app.media.upload.ApiClient
import app.sync.MediaFetchCoroutine
import app.sync.NappyRepository
import kotlinx.coroutines.flow.FlowCollector

/** The block of one message board message ([messageId]), loaded as a one-message page. */
class FetchMessageDetailBlock(
    private val repository: ApiClient,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val messageId: String,
    continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        MediaFetchCoroutine(NappyRepository(repository), centreId, userId, token, messageId)(collector)
}
