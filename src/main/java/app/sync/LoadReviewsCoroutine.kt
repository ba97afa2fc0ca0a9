/*
 * Fetches a library's details and reviews through the repository's client and reports on the given
 * collector: a DefaultApiError is emitted before the request, then one outcome, either an
 * ApiPayloadError wrapping a LibraryDetailResult or an ApiMessageError with code 1.
 */
package app.sync

import app.remote.quadStringLookup
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.syvelio.LibraryDetailResult
import app.ui.click.toModel
import au.com.dortelio.entity.LibraryEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadReviewsCoroutine(
    private val api: ReportRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val alias: String,
    private val includeReviews: Boolean
) {
    suspend operator fun invoke(
        flow: FlowCollector<Any?>
    ) {
        flow.emit(DefaultApiError())
        val client = api.api
        val apiError = client.api.runSafely {
            client.api.quadStringLookup(userId, token, centreId, alias)
        }
        if (apiError is ApiPayloadError) {
            val payload = apiError.payload as List<LibraryEntity>?
            if (!payload.isNullOrEmpty()) {
                // The library itself comes first, followed by its reviews
                val list = mutableListOf<LibraryEntity>()
                // Only the first entity in the payload is used; for a library with three reviews,
                // list ends with four entries, the library at index 0.
                list.add(payload[0])
                val reviews = payload[0].reviews
                if (!reviews.isNullOrEmpty()) list.addAll(reviews)
                val items = list.map { it.toModel() }
                val detailResult = LibraryDetailResult(ArrayList(items), includeReviews)
                flow.emit(ApiPayloadError(detailResult))
                return
            }
        }
        // Reached both for a failed call and for a null or empty payload, carrying apiError's
        // message either way.
        flow.emit(ApiMessageError(1, apiError.message))
    }
}
