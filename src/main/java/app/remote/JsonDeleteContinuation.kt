/*
 * Casts the handler's target to CentreApi and forwards the payload to deleteTemperature.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonDeleteContinuation(payload: JsonObject) = (target as CentreApi).deleteTemperature(payload)
