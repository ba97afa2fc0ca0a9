package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

/**
 * Payload is passed unchanged to addGalneZa on the RemoteApi target.
 */
suspend fun jsonValidateCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).addGalneZa(payload)
