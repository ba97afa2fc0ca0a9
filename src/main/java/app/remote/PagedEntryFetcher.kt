/*
 * Forwards four strings plus page size and offset to getMonthlyVacancies, and, unlike PageLoader,
 * token comes before the two numbers here.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class PagedEntryFetcher(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String,
    val token: String,
    val pageSize: Int,
    val pageOffset: Int
) {
    suspend fun fetch() = (holder.target as RemoteApi).getMonthlyVacancies(feedId, category, sourceUrl, token, pageSize, pageOffset)
}
