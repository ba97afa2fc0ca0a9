/*
 * Casts target to ChildcareApi and forwards the JSON payload unchanged to inviteFamily.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.sendJsonNotification(payload: JsonObject) = (target as ChildcareApi).inviteFamily(payload)
