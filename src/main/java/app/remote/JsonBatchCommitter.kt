/*
 * Holds a JSON payload that commit passes as is to updateDailyInformation on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonBatchCommitter(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    suspend fun commit() = (holder.target as RemoteApi).updateDailyInformation(payload)
}
