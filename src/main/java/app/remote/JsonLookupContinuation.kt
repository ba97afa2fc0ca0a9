/*
 * Casts the handler's target to CentreApi and forwards the payload to checkInOutAdmin.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonLookupContinuation(payload: JsonObject) = (target as CentreApi).checkInOutAdmin(payload)
