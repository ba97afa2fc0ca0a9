package requests

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject

/** Adds a reflection discussion with [body]. */
class SubmitDiscussionRequest(private val handler: MultiTargetHandler, private val body: JsonObject, continuation: Any?) :
    suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse = (handler.target as OwnaApi).addReflectionDiscussion(body)
}
