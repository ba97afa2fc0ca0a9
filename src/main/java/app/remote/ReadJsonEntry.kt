package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class ReadJsonEntry(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): ApiResponse {
        // holder.target is read each call, so a later target change applies here.
        return (holder.target as ChildcareApi).updateEvacuation(
            json,
        )
    }
}
