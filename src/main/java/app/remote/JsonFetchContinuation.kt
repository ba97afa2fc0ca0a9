/*
 * Casts the handler's target to CentreApi and forwards the payload to addSecondEntryAttendance.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonFetchContinuation(payload: JsonObject) = (target as CentreApi).addSecondEntryAttendance(payload)
