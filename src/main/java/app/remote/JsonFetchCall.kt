/*
 * Hands the payload unchanged to updateSunscreen on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonFetchCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).updateSunscreen(payload)
