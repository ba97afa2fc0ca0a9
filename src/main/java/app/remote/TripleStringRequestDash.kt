/*
 * Casts the target to CenterApi and calls getAllBoards with the three strings plus a fixed "-" as
 * the fourth argument.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

internal suspend fun MultiTargetHandler.tripleStringRequestDash(first: String, second: String, third: String): Response<*> {
    return (target as CenterApi).getAllBoards(first, second, third, "-")
}
