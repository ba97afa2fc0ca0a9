/*
 * Forwards the JSON payload to pushNotification through a ChildcareApi cast of target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.readJsonUpdate(payload: JsonObject) = (target as ChildcareApi).pushNotification(payload)
