package app.remote

import api.ApiResponse

import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * The 20 is fixed before pageSize; callers only choose pageSize.
 */
internal suspend fun MultiTargetHandler.pagedStringQuery(
    a: String, b: String, c: String, d: String, e: String, pageSize: Int
): ApiResponse {
    return (target as CenterApi).getLibraryItems(a, b, c, d, e, 20, pageSize)
}
