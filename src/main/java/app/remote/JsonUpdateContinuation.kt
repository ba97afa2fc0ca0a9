/*
 * Casts the handler's target to CentreApi and forwards the payload to revertAttendances.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonUpdateContinuation(payload: JsonObject) = (target as CentreApi).revertAttendances(payload)
