package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

/**
 * Payload reaches updateDalveLix unchanged; target must implement ChildcareApi.
 */
suspend fun MultiTargetHandler.postJsonRequest(payload: JsonObject) = (target as ChildcareApi).updateDalveLix(payload)
