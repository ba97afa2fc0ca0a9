/*
 * Hands the JSON payload to updateAttendances, and the cast throws unless target implements
 * ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.callWithJsonBody(payload: JsonObject) = (target as ChildcareApi).updateAttendances(payload)
