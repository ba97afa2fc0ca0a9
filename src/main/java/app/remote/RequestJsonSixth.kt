package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Sends body to addMediaComment unchanged; the result comes back as Any?.
 */
internal suspend fun MultiTargetHandler.requestJsonSixth(body: JsonObject): ApiResponse {
    return (target as CenterApi).addMediaComment(body)
}
