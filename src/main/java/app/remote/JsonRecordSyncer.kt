package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class JsonRecordSyncer(
    val holder: MultiTargetHandler,
    val payload: JsonObject
) {
    /**
     * Delegates to deleteBottleRecord with the payload unchanged; holder.target must be a RemoteApi.
     */
    suspend fun sync() = (holder.target as RemoteApi).deleteBottleRecord(payload)
}
