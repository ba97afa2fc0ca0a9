/*
 * Keeps a JSON payload and forwards it unchanged to updateChild when apply is called.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonChangeApplier(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun apply() = (holder.target as RemoteApi).updateChild(payload)
}
