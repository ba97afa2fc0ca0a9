/*
 * Streams the document at remoteURL into the activity's PDF view and attaches
 * StatementInvoicesMenuHandler instances as its load and error callbacks. load() opens the
 * connection on the caller's dispatcher; any exception along the way runs a
 * StatementInvoicesLoader block on the main thread instead.
 */
package app.ui.callbacks

import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import app.binding2.PdfWebViewBinding2
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRemoteImageCoroutine(
    private val activity: StatementInvoicesActivity,
    private val remoteURL: String
) {
    suspend fun load() {
        try {
            (activity.binding as PdfWebViewBinding2).pdfView.fromStream(
                URL(remoteURL).openStream()
            ).apply {
                onLoad(StatementInvoicesMenuHandler(activity))
                onError(StatementInvoicesMenuHandler(activity))
            }.load()
        } catch (e: Exception) {
            withContext(Dispatchers.Main, StatementInvoicesLoader(activity, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
