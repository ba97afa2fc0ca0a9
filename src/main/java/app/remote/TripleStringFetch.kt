package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Three strings go positionally to getChildTags; callers cast the returned value.
 */
internal suspend fun MultiTargetHandler.tripleStringFetch(first: String, second: String, third: String): ApiResponse {
    return (target as CenterApi).getChildTags(first, second, third)
}
