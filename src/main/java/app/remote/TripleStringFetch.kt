/*
 * Casts the target to CenterApi and forwards the three strings, in order, to getChildTags; a
 * different target throws ClassCastException.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.tripleStringFetch(first: String, second: String, third: String): Response<*> {
    return (target as CenterApi).getChildTags(first, second, third)
}
