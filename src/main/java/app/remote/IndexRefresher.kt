/*
 * Keeps a JSON payload and, when refresh is called, hands it unchanged to addCheckInComment.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class IndexRefresher(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun refresh() = (holder.target as RemoteApi).addCheckInComment(payload)
}
