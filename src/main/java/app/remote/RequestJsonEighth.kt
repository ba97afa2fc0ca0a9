package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Body goes to addToWaitlist as given; the result is left untyped.
 */
internal suspend fun MultiTargetHandler.requestJsonEighth(body: JsonObject): ApiResponse {
    return (target as CenterApi).addToWaitlist(body)
}
