/*
 * Holds a JSON payload that parse forwards as is to addSwapshopComment on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonPayloadParser(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun parse() = (holder.target as RemoteApi).addSwapshopComment(payload)
}
