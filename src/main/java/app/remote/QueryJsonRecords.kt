package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

class QueryJsonRecords(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    suspend operator fun invoke(): Any {
        return (holder.target as ChildcareApi).addToWaitlist(
            json,
        )
    }
}
