package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Despite its name, this only calls getWelteRexInfo and deletes nothing.
 */
internal suspend fun MultiTargetHandler.tripleStringDelete(first: String, second: String, third: String): ApiResponse {
    return (target as CenterApi).getWelteRexInfo(first, second, third)
}
