package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Plural counterpart of requestJsonFifth; calls addCasualDays with the same JsonObject.
 */
internal suspend fun MultiTargetHandler.requestJsonNinth(body: JsonObject): Any? {
    return (target as CenterApi).addCasualDays(body)
}
