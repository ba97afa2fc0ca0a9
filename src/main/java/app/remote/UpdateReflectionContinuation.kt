package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class UpdateReflectionContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The cast throws, rather than giving null, when the target isn't a ChildcareApi.
        val api = owner.target as ChildcareApi
        return api.updateReflection(jsonObject)
    }
}
