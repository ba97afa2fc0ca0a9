/*
 * Passes the JSON payload unchanged to updateBoard on target cast to ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.processJsonQuery(payload: JsonObject) = (target as ChildcareApi).updateBoard(payload)
