package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class CountJsonItems(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The json reaches the API untouched; its shape is the caller's job.
        return (holder.target as ChildcareApi).deleteMediaComment(
            json,
        )
    }
}
