/*
 * Holds four strings and forwards them, in constructor order, to getPolicyDocuments on the
 * holder's target when save runs.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class FourKeySaver(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String,
    val token: String
) {
    suspend fun save() = (holder.target as RemoteApi).getPolicyDocuments(feedId, category, sourceUrl, token)
}
