/*
 * Hands the payload unchanged to likeMediaComment; the cast throws unless the target is a
 * RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonDeleteCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).likeMediaComment(payload)
