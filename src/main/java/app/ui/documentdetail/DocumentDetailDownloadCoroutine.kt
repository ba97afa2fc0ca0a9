/*
 * Loads the document into the activity's PDF view from a stream opened on the document URL. One
 * result listener receives both the load-complete and error callbacks.
 */
package app.ui.documentdetail

import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentDetailDownloadCoroutine (
    val activity: DocumentDetailActivity ,
    c : Continuation<Unit>?
        ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.binding.pdfView
                .fromStream(URL(activity.documentUrl).openStream())
                .apply {
                    onLoad(DocumentDetailResultListener(activity))
                    onError(DocumentDetailResultListener(activity))
                    load()
                }
        } catch (e: Exception) {
            // Switches to the main dispatcher before running the error continuation, whatever
            // thread this block was invoked on.
            withContext(Dispatchers.Main) {
                DocumentDetailErrorContinuation(activity , null).invokeSuspend(Unit)
            }
        }

    }
}
