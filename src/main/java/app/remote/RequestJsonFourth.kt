package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject

/**
 * Body goes to addBoardCard as given; no fields are added or checked.
 */
internal suspend fun MultiTargetHandler.requestJsonFourth(body: JsonObject): ApiResponse {
    return (target as CenterApi).addBoardCard(body)
}
