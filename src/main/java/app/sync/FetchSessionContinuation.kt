/*
 * Runs tripleStringLoadContinuation under runSafely on client.L cast to ApiClient and returns its
 * ApiError; the centre id is passed before the user id.
 */
package app.sync

import app.remote.tripleStringLoadContinuation
import app.error.ApiError
import app.media.upload.ApiClient
import com.google.android.gms.internal.ads.yh0

internal suspend fun fetchSession(
    client: yh0,
    userId: String,
    centreId: String,
    token: String,
): ApiError =
    (client.L as ApiClient).api.runSafely {
        (client.L as ApiClient).api.tripleStringLoadContinuation(centreId, userId, token)
    }
