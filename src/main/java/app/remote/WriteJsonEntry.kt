package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class WriteJsonEntry(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // No field of json is read or checked before the call.
        return (holder.target as ChildcareApi).addWelteRexV2(
            json,
        )
    }
}
