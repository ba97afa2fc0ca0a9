/*
 * Binds four strings to a holder so that fetch can later forward them, in order, to getRoster.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class FourKeyFetcher(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String,
    val token: String
) {
    suspend fun fetch() = (holder.target as RemoteApi).getRoster(feedId, category, sourceUrl, token)
}
