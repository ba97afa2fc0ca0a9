package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Target must implement CenterApi, else the cast throws ClassCastException; body passes unchanged.
 */
internal suspend fun MultiTargetHandler.requestJsonFirst(body: JsonObject): ApiResponse {
    return (target as CenterApi).pinMediaPost(body)
}
