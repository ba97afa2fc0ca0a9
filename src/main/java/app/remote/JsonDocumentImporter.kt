/*
 * Holds a JSON payload that importDocument sends as is to addMessageBoardPost on the holder's
 * target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonDocumentImporter(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun importDocument() = (holder.target as RemoteApi).addMessageBoardPost(payload)
}
