package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class SubmitJsonPayload2(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The JsonObject goes through as given; no field is checked or added here.
        return (holder.target as ChildcareApi).loginFreemium(
            json,
        )
    }
}
