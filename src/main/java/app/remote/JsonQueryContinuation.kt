/*
 * Casts the handler's target to CentreApi and forwards the payload to deleteSunscreen.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonQueryContinuation(payload: JsonObject) = (target as CentreApi).deleteSunscreen(payload)
