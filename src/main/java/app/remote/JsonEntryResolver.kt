/*
 * Keeps a JSON payload and, when resolve runs, passes it unchanged to deleteBoardCard.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonEntryResolver(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun resolve() = (holder.target as RemoteApi).deleteBoardCard(payload)
}
