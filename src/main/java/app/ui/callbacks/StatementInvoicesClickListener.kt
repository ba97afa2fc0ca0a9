/*
 * Handles clicks on the statement and invoices screen, with the type fixed at construction
 * choosing the action. Type 0 prints the web view's content through the system print service. Any
 * other value opens a filter popup anchored on filterText, and its item picks go to
 * StatementInvoicesMenuHandler. Both branches expect activity.binding to be a PdfWebViewBinding2,
 * so another binding type throws ClassCastException on click.
 */
package app.ui.callbacks

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import app.binding2.PdfWebViewBinding2
import app.ads2.ViewModelLazy as CustomPopupMenu
import app.ui.callbacks.StatementInvoicesMenuHandler as StatementInvoicesCallback
import au.com.dortelio.R

class StatementInvoicesClickListener(
    private val activity: StatementInvoicesActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                printStatementInvoices(
                    activity = activity,
                    file = (activity.binding as PdfWebViewBinding2).webView
                )
            }
            else -> {
                val binding = activity.binding as PdfWebViewBinding2
                // A new popup is built and inflated from statement_invoices_filter on each click,
                // and its listener is set before show().
                val popupMenu = CustomPopupMenu(
                    activity,
                    binding.filterText,
                    0,
                    R.style.Custom_Popup_Background
                )
                popupMenu.listener = StatementInvoicesCallback(activity)
                popupMenu.inflate(R.menu.statement_invoices_filter)
                popupMenu.show()
            }
        }
    }

    private fun printStatementInvoices(
        activity: StatementInvoicesActivity,
        file: WebView
    ) {
        // The localized title names both the print job and the document produced by the web view's
        // adapter.
        val name = activity.getString(R.string.statement_invoices)
        // If the print service is unavailable, pm is null and the print request is silently
        // skipped.
        val pm = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager?
        val adapter = file.createPrintDocumentAdapter(name)
        pm?.print(
            name,
            adapter,
            PrintAttributes.Builder().build()
        )
    }
}
