package app.listener

import com.github.barteksc.pdfviewer.listener.OnErrorListener

/**
 * Told that a document failed to load ([onError], also read as [onRetry] and
 * [showErrorAndClose]); it serves as a PDF view's error listener. Implementers give the form their
 * role uses.
 */
interface RetryListener : OnErrorListener {
    override fun onError(t: Throwable?) {
        onError()
    }

    fun onError() {
        onRetry()
    }

    fun onRetry() {
        showErrorAndClose()
    }

    fun showErrorAndClose() {
    }
}
