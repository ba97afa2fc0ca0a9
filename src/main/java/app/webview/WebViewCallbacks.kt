/*
 * Callbacks for WebViewActivity: any activity result reloads the web view, while the retry and
 * dismiss listener methods both hide progress, the retry path also showing a try-again message.
 */
package app.webview

import androidx.activity.result.ActivityResult
import app.binding2.PdfWebViewBinding
import app.di.StringResources
import au.com.dortelio.ui.browser.WebViewActivity
import androidx.activity.result.ActivityResultCallback
import app.listener.DismissListener
import app.listener.RetryListener

class WebViewCallbacks(
    private val activity: WebViewActivity
) : ActivityResultCallback<Any?>, RetryListener, DismissListener {

    /**
     * Only the type is checked; result code and data are ignored, so every outcome reloads.
     */
    override fun onActivityResult(o: Any?) {
        (o as ActivityResult)
        (activity.getBinding() as PdfWebViewBinding).webView.reload()
    }

    override fun showErrorAndClose() {
        activity.apply {
            showMessage(StringResources.error_try_again)
            dismissProgress()
        }
    }

    override fun closeActivity() {
        activity.dismissProgress()
    }
}
