package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class SourceSaver(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String
) {
    /**
     * No token is sent; the cast throws ClassCastException unless holder.target is a RemoteApi.
     */
    suspend fun save() = (holder.target as RemoteApi).getVelnoVex(feedId, category, sourceUrl)
}
