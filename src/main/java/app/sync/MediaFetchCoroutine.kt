/*
 * Fetches a single media entry for a child and wraps it in a GetMessagesResult list for the
 * caller's collector. After the initial DefaultApiError it emits exactly one outcome.
 */
package app.sync

import app.remote.fetchMessageBoardMessage
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.bridge.GetMessagesResult
import app.ui.click.EntityMapper
import au.com.dortelio.entity.MediaEntity
import kotlinx.coroutines.flow.FlowCollector

class MediaFetchCoroutine(
    private val repository: NappyRepository, private val centreId: String,
    private val childId: String, private val staffId: String, private val signature: String
) {
    suspend operator fun invoke(channel: FlowCollector<Any>) {
        channel.emit(DefaultApiError())
        val apiErr = repository.api.target.runSafely {
            repository.api.target.fetchMessageBoardMessage(centreId, childId, staffId, signature)
        }
        when (apiErr) {
            is ApiPayloadError -> {
                // A non-null payload is cast to one MediaEntity and mapped into a one-item list. A
                // null payload yields a result with a null list. Both pass false as the second
                // argument.
                apiErr.payload?.let { response ->
                    channel.emit(
                        ApiPayloadError(
                            GetMessagesResult(
                                arrayListOf(
                                    EntityMapper.mapMedia(
                                        response as MediaEntity
                                    )
                                ), false
                            )
                        )
                    )
                } ?: run {
                    channel.emit(ApiPayloadError(GetMessagesResult(null, false)))
                }
            }
            else -> {
                // Code 1 is always used here, replacing whatever code runSafely reported, and only
                // the message is passed on.
                channel.emit(ApiMessageError(1, apiErr.message, null))
            }
        }
    }
}
