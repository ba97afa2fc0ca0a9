package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Needs a CenterApi target; any other target throws ClassCastException here.
 */
internal suspend fun MultiTargetHandler.requestJsonThird(body: JsonObject): ApiResponse {
    return (target as CenterApi).submitStaffCurriculumFeedback(body)
}
