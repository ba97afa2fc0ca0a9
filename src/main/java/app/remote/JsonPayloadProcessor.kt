/*
 * Keeps a JSON payload and forwards it unchanged to logDevice when process is called.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonPayloadProcessor(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun process() = (holder.target as RemoteApi).logDevice(payload)
}
