package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class ResolveJsonRecord(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // The result comes back as Any, so callers must cast it themselves.
        return (holder.target as ChildcareApi).updateStaff(
            json,
        )
    }
}
