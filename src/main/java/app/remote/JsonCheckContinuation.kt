/*
 * Casts the handler's target to CentreApi and forwards the payload to updateParentDetails.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonCheckContinuation(payload: JsonObject) = (target as CentreApi).updateParentDetails(payload)
