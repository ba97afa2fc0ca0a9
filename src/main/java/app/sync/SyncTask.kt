package app.sync

import app.media.upload.ApiClient
import app.remote.DeleteEntryJob
import com.google.android.gms.internal.ads.yh0

// Runs the three-argument remote call through the API client held by the source
// and returns its result.
class SyncTask(private val source: yh0, private val centreId: String, private val staffId: String, private val token: String) {
    /**
     * source.L must be an ApiClient; any other type throws ClassCastException.
     */
    suspend fun sync(): Any? = (source.L as ApiClient).handler.let { it.runSafely { DeleteEntryJob(it, centreId, staffId, token).execute() } }
}
