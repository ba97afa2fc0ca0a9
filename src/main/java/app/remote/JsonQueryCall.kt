/*
 * Hands the payload unchanged to signInChild on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonQueryCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).signInChild(payload)
