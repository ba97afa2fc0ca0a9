/*
 * Casts the target to CenterApi and forwards the three strings, in order, to getVisitors; a
 * different target throws ClassCastException.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.tripleStringSubmit(first: String, second: String, third: String): Response<*> {
    return (target as CenterApi).getVisitors(first, second, third)
}
