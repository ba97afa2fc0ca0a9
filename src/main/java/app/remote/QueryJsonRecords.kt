package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class QueryJsonRecords(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        return (holder.target as ChildcareApi).addToWaitlist(
            json,
        )
    }
}
