package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Passes the three strings in order; swapping them changes the query.
 */
internal suspend fun MultiTargetHandler.tripleStringLookup(first: String, second: String, third: String): ApiResponse {
    return (target as CenterApi).getChildrenByParent(first, second, third)
}
