package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

/**
 * Payload goes unchanged to addChildBelvelix; target must implement RemoteApi.
 */
suspend fun jsonSyncCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).addChildBelvelix(payload)
