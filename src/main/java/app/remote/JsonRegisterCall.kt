/*
 * Hands the payload unchanged to rsvpEvent on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonRegisterCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).rsvpEvent(payload)
