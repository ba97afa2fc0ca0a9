/*
 * Casts the handler's target to CentreApi and forwards the payload to updateNappyChange.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonSubmitContinuation(payload: JsonObject) = (target as CentreApi).updateNappyChange(payload)
