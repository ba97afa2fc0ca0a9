/*
 * Forwards the five strings to CenterApi.getLibraryItems, always inserting a fixed 20 just before
 * the caller's pageSize.
 */
package app.remote


import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.pagedStringQuery(
    a: String, b: String, c: String, d: String, e: String, pageSize: Int
): Response<*> {
    return (target as CenterApi).getLibraryItems(a, b, c, d, e, 20, pageSize)
}
