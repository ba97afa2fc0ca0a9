package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class ApplyJsonUpdate(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The target is looked up per call, never captured at construction.
        return (holder.target as ChildcareApi).addMessageBoardComment(
            json,
        )
    }
}
