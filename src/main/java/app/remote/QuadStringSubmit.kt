/*
 * Casts the target to CenterApi and passes the four strings, in order, to getAllergies.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.quadStringSubmit(a: String, b: String, c: String, d: String): Response<*> {
    return (target as CenterApi).getAllergies(a, b, c, d)
}
