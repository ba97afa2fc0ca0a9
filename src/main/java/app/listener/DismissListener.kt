package app.listener

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/**
 * Told that a document finished loading ([onComplete], also read as [onFinished], [onDismissed]
 * and [closeActivity]); it serves as a PDF view's load listener. Implementers give the form their
 * role uses.
 */
interface DismissListener : OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        onComplete()
    }

    fun onComplete() {
        onFinished()
    }

    fun onFinished() {
        onDismissed()
    }

    fun onDismissed() {
        closeActivity()
    }

    fun closeActivity() {
    }
}
