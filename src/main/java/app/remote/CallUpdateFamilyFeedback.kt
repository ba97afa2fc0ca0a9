package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Updates family feedback. */
suspend fun MultiTargetHandler.callUpdateFamilyFeedback(body: JsonObject) = (target as ApiService).updateFamilyFeedback(body)
