/*
 * Casts the target to CenterApi and forwards the three strings, in order, to getChildrenByParent,
 * returning its Response unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.tripleStringLookup(first: String, second: String, third: String): Response<*> {
    return (target as CenterApi).getChildrenByParent(first, second, third)
}
