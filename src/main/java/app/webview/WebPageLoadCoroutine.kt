/*
 * Streams the URL into the activity's PDF view with WebViewCallbacks attached for error and load;
 * any exception during opening or setup shows a try-again message and dismisses progress on the
 * main thread.
 */
package app.webview

import app.binding2.PdfWebViewBinding
import app.di.StringResources
import au.com.dortelio.ui.browser.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun loadWebPage(activity: WebViewActivity, url: String) {
    try {
        // Blocking network open; the caller's dispatcher decides which thread it runs on.
        val inputSteam = URL(url).openStream()
        (activity.getBinding() as PdfWebViewBinding).pdfView.fromStream(inputSteam).apply {
            onError(WebViewCallbacks(activity))
            onLoad(WebViewCallbacks(activity))
            load()
        }

    } catch (e: Exception) {
        // The document could not be opened: report it on the main thread
        withContext(Dispatchers.Main) {
            activity.showMessage(StringResources.error_try_again)
            activity.dismissProgress()
        }
    }
}
