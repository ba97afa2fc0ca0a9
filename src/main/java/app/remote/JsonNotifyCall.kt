/*
 * Hands the payload unchanged to updateBoardCardOrder on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonNotifyCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).updateBoardCardOrder(payload)
