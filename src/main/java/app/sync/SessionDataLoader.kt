package app.sync

import app.remote.tripleStringLookup
import app.media.upload.ApiClient
import com.google.android.gms.internal.ads.yh0
import app.error.ApiError

/**
 * Runs the children-by-parent call with the given values through the API client held by this object.
 */
internal suspend fun yh0.sessionDataLoader(
    url: String,
    service: String,
    t: String
): ApiError {
    // This throws ClassCastException when X is not an ApiClient.
    val api = (X as ApiClient).api
    // The result is returned directly and no loading state is emitted.
    return api.runSafely { api.tripleStringLookup(url, service, t) }
}
