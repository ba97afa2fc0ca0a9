package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Always adds a literal "-" as the fourth argument; callers can't override it.
 */
internal suspend fun MultiTargetHandler.tripleStringRequestDash(first: String, second: String, third: String): ApiResponse {
    return (target as CenterApi).getAllBoards(first, second, third, "-")
}
