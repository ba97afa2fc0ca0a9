package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * The target must be CenterApi; the body goes to updateQip unchanged.
 */
internal suspend fun MultiTargetHandler.requestJsonSeventh(body: JsonObject): ApiResponse {
    return (target as CenterApi).updateQip(body)
}
