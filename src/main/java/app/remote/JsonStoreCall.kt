/*
 * Hands the payload unchanged to updateBoardCard on the holder's target cast to RemoteApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun jsonStoreCall(
    holder: MultiTargetHandler,
    payload: JsonObject
) = (holder.target as RemoteApi).updateBoardCard(payload)
