package app.ui.callbacks

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Print Adapter for Statement Invoices
 */
class StatementPrintAdapter(
    private val jobName: String,
    private val activity: StatementInvoicesActivity,
    private val filePath: String
) : PrintDocumentAdapter() {

    /**
     * Whenever printing is initiated, this would be the first method that will be called before onWrite. Use this method
     * to compute information about the data that is to be printed.
     */
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        bundle: Bundle?
    ) {
        // A cancelled layout has to be reported through onLayoutCancelled so the print framework
        // is not left waiting for a result.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
        } else {
            val printDocumentInfo = PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            // No page count is given, and true marks the layout as changed, so the framework calls
            // onWrite again for the new attributes.
            callback?.onLayoutFinished(printDocumentInfo, true)
        }
    }

    /**
     * This method is called after onLayout whenever printing is initiated. It will continue to be called until the printing
     * flow is finished.
     */
    override fun onWrite(
        pageRanges: Array<out PageRange>?,
        parcelFileDescriptor: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        // The page ranges and the cancellation signal are not handed to the writer. The result has
        // to be reported through the callback it receives. The work runs on IO inside the
        // activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO, block = UrlPrintWriter(
                filePath,
                parcelFileDescriptor,
                callback,
                null
            ) as suspend CoroutineScope.() -> Unit)
    }
}
