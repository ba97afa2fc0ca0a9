package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class FetchJsonSummary(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // Throws ClassCastException when holder.target is not a ChildcareApi at call time.
        return (holder.target as ChildcareApi).addCheckOutComment(
            json,
        )
    }
}
