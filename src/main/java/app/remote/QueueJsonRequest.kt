/*
 * Casts target to ChildcareApi and hands the JSON payload unchanged to addPrivateNote.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.queueJsonRequest(payload: JsonObject) = (target as ChildcareApi).addPrivateNote(payload)
