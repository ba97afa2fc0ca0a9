/*
 * Forwards the JSON payload to acknowledgeCentreDocument, and the cast throws unless target
 * implements ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.uploadJsonDocument(payload: JsonObject) = (target as ChildcareApi).acknowledgeCentreDocument(payload)
