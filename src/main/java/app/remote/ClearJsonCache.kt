package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class ClearJsonCache(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The reply is returned as Any; nothing here inspects or unwraps it.
        return (holder.target as ChildcareApi).submitPolicyFeedback(
            json,
        )
    }
}
