package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Argument order a to d is kept exactly for getLibraryItem.
 */
internal suspend fun MultiTargetHandler.quadStringLookup(a: String, b: String, c: String, d: String): ApiResponse {
    return (target as CenterApi).getLibraryItem(a, b, c, d)
}
