/*
 * Passes the JSON payload unchanged to trackMediaActivity on target cast to ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.sendJsonMessage(payload: JsonObject) = (target as ChildcareApi).trackMediaActivity(payload)
