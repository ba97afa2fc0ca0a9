/*
 * Hands the JSON payload to updateStaffMeeting after casting target to ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.submitJsonBatch(payload: JsonObject) = (target as ChildcareApi).updateStaffMeeting(payload)
