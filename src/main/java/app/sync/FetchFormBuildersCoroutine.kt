/*
 * Casts holder.L to ApiClient and runs that client's api call with the three strings inside
 * runSafely, returning the result untyped.
 */
package app.sync

import app.remote.callWithThreeStrings
import app.media.upload.ApiClient
import com.google.android.gms.internal.ads.yh0

internal suspend fun FetchFormBuildersCoroutine(
    holder: yh0,
    first: String,
    second: String,
    third: String
): Any? {
    val client = holder.L as ApiClient
    val api = client.api
    return api.runSafely { api.callWithThreeStrings(first, second, third) }
}
