/*
 * Streams the document at url into the fragment's document view and registers DownloadCallbacks
 * for errors and load completion before load() starts. Any exception while opening or setting up
 * shows a retry message and hides progress.
 */
package app.media

import app.di.StringResources
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewFragment.DocumentStreamLoader(url: String) {
    try {
        val loader = binding!!.documentView.fromStream(URL(url).openStream())
        loader.onError(DownloadCallbacks(this))
        loader.onLoad(DownloadCallbacks(this))
        loader.load()
    } catch (e: Exception) {
        // Failures are reported on the main thread
        withContext(Dispatchers.Main) {
            showMessage(StringResources.error_try_again)
            hideProgress()
        }
    }
}
