/*
 * Casts the target to CenterApi and passes the four strings, in order, to getLibraryItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.quadStringLookup(a: String, b: String, c: String, d: String): Response<*> {
    return (target as CenterApi).getLibraryItem(a, b, c, d)
}
