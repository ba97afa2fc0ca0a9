package app.remote

import api.ApiResponse

import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * All five strings go positionally to getOutstandingChildInjuries, none checked for emptiness.
 */
internal suspend fun MultiTargetHandler.quintStringLookup(
    a: String, b: String, c: String, d: String, e: String
): ApiResponse {
    return (target as CenterApi).getOutstandingChildInjuries(a, b, c, d, e)
}
