/*
 * Loads one media item by id and wraps it in a PostDetailResult that carries the caller's detail
 * flag through unchanged. A DefaultApiError is emitted first, then the request runs through
 * runSafely. A successful reply becomes a post model, or null when the server says the media is
 * missing. Any other reply becomes an ApiMessageError with code 1.
 */
package app.sync

import app.remote.quadStringRunContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.postdetail.PostDetailResult
import app.ui.click.toPostModel
import au.com.dortelio.entity.MediaEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadMedia(
    private val repository: ActivityHost,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val mediaId: String,
    private val detail: Boolean

) : suspend (FlowCollector<ApiError>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val api = repository.api.api
        when (val result = api.runSafely { api.quadStringRunContinuation(centreId, userId, token, mediaId) }) {
            is ApiPayloadError -> {
                // A null payload passes this check, because null is not "media_not_found", and
                // toPostModel on null yields null. Both a null payload and a missing item
                // therefore reach the collector as PostDetailResult(null, detail).
                if ((result.payload as MediaEntity?)?.result != "media_not_found")
                    collector.emit(
                        ApiPayloadError(
                            PostDetailResult(
                                (result.payload as MediaEntity?)?.toPostModel(),
                                detail
                            )
                        )
                    )
                else
                    collector.emit(
                        ApiPayloadError(
                            PostDetailResult(null, detail)
                        )
                    )
            }
            else -> collector.emit(ApiMessageError(1, result.message, null))
        }
    }
}
