package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Single-day variant; requestJsonNinth sends the plural addCasualDays call instead.
 */
internal suspend fun MultiTargetHandler.requestJsonFifth(body: JsonObject): ApiResponse {
    return (target as CenterApi).addCasualDay(body)
}
