package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Plural counterpart of requestJsonFifth; calls addCasualDays with the same JsonObject.
 */
internal suspend fun MultiTargetHandler.requestJsonNinth(body: JsonObject): ApiResponse {
    return (target as CenterApi).addCasualDays(body)
}
