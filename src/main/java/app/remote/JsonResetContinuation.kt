/*
 * Casts the handler's target to CentreApi and forwards the payload to logUser.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonResetContinuation(payload: JsonObject) = (target as CentreApi).logUser(payload)
