package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import retrofit2.Response

/**
 * Despite its name, this only calls getWelteRexInfo and deletes nothing.
 */
internal suspend fun MultiTargetHandler.tripleStringDelete(first: String, second: String, third: String): Response<*> {
    return (target as CenterApi).getWelteRexInfo(first, second, third)
}
