/*
 * Stores four strings and, on sync, passes them in order to getStaff on the holder's target cast
 * to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class FourValueSyncer(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String,
    val token: String
) {
    suspend fun sync() = (holder.target as RemoteApi).getStaff(feedId, category, sourceUrl, token)
}
