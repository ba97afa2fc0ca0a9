package requests

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject

/** Likes (or unlikes) a reflection discussion with [body]. */
class SubmitLikeRequest(private val handler: MultiTargetHandler, private val body: JsonObject, continuation: Any?) :
    suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse = (handler.target as OwnaApi).likeReflectionDiscussion(body)
}
