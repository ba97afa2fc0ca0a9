/*
 * Forwards the feed strings and an offset to getMessageBoardPosts, with the literal 10 placed just
 * before offset, so offset 20 sends (feedId, category, sourceUrl, 10, 20, token).
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class PageLoader(
    val offset: Int,
    val feedId: String,
    val category: String,
    val sourceUrl: String,
    val token: String,
    val holder: MultiTargetHandler
) {
    suspend fun load() = (holder.target as RemoteApi).getMessageBoardPosts(feedId, category, sourceUrl, 10, offset, token)
}
