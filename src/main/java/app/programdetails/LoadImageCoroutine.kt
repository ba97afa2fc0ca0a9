/*
 * Opens a stream from the URL, then on the main dispatcher feeds it to the document view.
 * ProgramDetailCallbacks is registered for load and error events. A failure to open or set up
 * shows a retry message and hides progress.
 */
package app.programdetails

import app.binding2.DocumentBinding
import app.di.StringResources
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProgramDetailActivity.loadDocument(url: String) {
    try {
        val stream = URL(url).openStream()
        withContext(Dispatchers.Main) {
            // The cast assumes binding is a DocumentBinding; otherwise the exception reaches the
            // catch below.
            val configurator = (binding as DocumentBinding).documentView.fromStream(stream)
            configurator.onLoad(ProgramDetailCallbacks(this@loadDocument, 2))
            configurator.onError(ProgramDetailCallbacks(this@loadDocument, 3))
            configurator.load()
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            showMessage(StringResources.error_try_again)
            dismissProgress()
        }
    }
}
