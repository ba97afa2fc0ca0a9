package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.CenterApi

/**
 * Despite its name, this only reads: the four strings go to getAllergies.
 */
internal suspend fun MultiTargetHandler.quadStringSubmit(a: String, b: String, c: String, d: String): ApiResponse {
    return (target as CenterApi).getAllergies(a, b, c, d)
}
