/*
 * Casts the handler's target to CentreApi and forwards the payload to addBoard.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonStoreContinuation(payload: JsonObject) = (target as CentreApi).addBoard(payload)
