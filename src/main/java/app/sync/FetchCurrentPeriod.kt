/*
 * Returns the current-period query result for one centre and state directly, not as a flow, run
 * through the handler's runSafely.
 */
package app.sync

import app.remote.quadStringQueryCall
import app.media.upload.ApiClient
import com.google.android.gms.internal.ads.yh0
import kotlinx.coroutines.coroutineScope

suspend fun yh0.fetchCurrentPeriod(
    centreId: String,
    token: String,
    state: String,
) = coroutineScope {
    val handler = (L as ApiClient).handler
    handler.runSafely { quadStringQueryCall(handler, centreId, token, state, "current") }
}
