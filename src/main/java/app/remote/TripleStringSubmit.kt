package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Despite its name, this only calls getVisitors with the three strings.
 */
internal suspend fun MultiTargetHandler.tripleStringSubmit(first: String, second: String, third: String): ApiResponse {
    return (target as CenterApi).getVisitors(first, second, third)
}
