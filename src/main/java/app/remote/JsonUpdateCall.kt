/*
 * Hands the payload unchanged to addChildNonAttendance on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonUpdateCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).addChildNonAttendance(payload)
