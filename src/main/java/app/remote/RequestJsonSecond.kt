package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Forwards body unchanged to addTemperature; callers must cast the untyped result.
 */
internal suspend fun MultiTargetHandler.requestJsonSecond(body: JsonObject): ApiResponse {
    return (target as CenterApi).addTemperature(body)
}
