package app.media

import app.di.StringResources
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewFragment.DocumentStreamLoader(url: String) {
    try {
        // A malformed url or failed connection throws here and is reported by the catch below.
        val loader = binding!!.documentView.l(URL(url).openStream())
        loader.b = DownloadCallbacks(this)
        loader.c = DownloadCallbacks(this)
        loader.a()
    } catch (e: Exception) {
        // Failures are reported on the main thread
        withContext(Dispatchers.Main) {
            showMessage(StringResources.error_try_again)
            hideProgress()
        }
    }
}
