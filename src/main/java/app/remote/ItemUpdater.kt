/*
 * Forwards itemId, title, author and link, in that order, to searchChildren on the holder's target
 * when update runs.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class ItemUpdater(
    val holder: MultiTargetHandler,
    val itemId: String,
    val title: String,
    val author: String,
    val link: String
) {
    suspend fun update() = (holder.target as RemoteApi).searchChildren(itemId, title, author, link)
}
