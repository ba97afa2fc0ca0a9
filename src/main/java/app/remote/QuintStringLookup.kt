/*
 * Casts the target to CenterApi and forwards the five strings, in order, to
 * getOutstandingChildInjuries, returning its Response.
 */
package app.remote


import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.quintStringLookup(
    a: String, b: String, c: String, d: String, e: String
): Response<*> {
    return (target as CenterApi).getOutstandingChildInjuries(a, b, c, d, e)
}
