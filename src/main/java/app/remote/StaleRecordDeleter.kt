/*
 * Keeps a JSON payload and, on delete, passes it unchanged to logVisitor on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class StaleRecordDeleter(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun delete() = (holder.target as RemoteApi).logVisitor(payload)
}
