/*
 * Handles taps on the document detail screen according to the case number given at construction.
 * Case 0 either starts a load through the view model when the document has no questions, or opens
 * the questions screen through the activity's result launcher. Case 1 opens the document URL in a
 * viewer. Every other case prints the web view's content with the system print service.
 */
package app.ui.documentdetail

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import kotlinx.coroutines.launch
import app.dortelio.helper.AppUtils.openUrlInViewer

class DocumentDetailClickListener(
    val activity: DocumentDetailActivity,
    val case : Int
    ) :View.OnClickListener {

    override fun onClick(view: View?) {
        when (case) {
            0 -> {
                val document = activity.document
                if (document.questions == null) {
                    val viewModel = activity.viewModel
                    val document = activity.document
                    val docId = document.id
                    // Any staff type other than 0 counts as staff; for example, 2 gives true and 0
                    // gives false.
                    val isStaff = activity.documentStaffType != 0
                    viewModel.viewModelScope.launch {
                        // Runs inside viewModelScope, so the load is cancelled if the view model
                        // is cleared before it finishes.
                        DocumentDetailLoadContinuation(viewModel , isStaff , docId , null).invokeSuspend(Unit)
                    }
                } else {
                    val intent = Intent(activity, DocumentQuestionActivity::class.java)
                    val document = activity.document
                    intent.putExtra("INTENT_DOCUMENT_QUESTION", document)
                    intent.putExtra("intent_document_staff", activity.documentStaffType)
                    // Started through filePickerLauncher, so the result comes back through that
                    // launcher's registered callback.
                    activity.filePickerLauncher.launch(intent)
                }
            }
            1 -> openUrlInViewer(activity, activity.documentUrl, activity.document.name)
            else -> {
                val name = activity.hostContext
                    ?.getSystemService(Context.PRINT_SERVICE) as PrintManager?

                val adapter = activity.binding.webView
                    .createPrintDocumentAdapter(activity.document.name)
                // If hostContext or the print service is null, the safe call skips printing. The
                // adapter has still been created.
                name?.print(activity.document.name, adapter, PrintAttributes.Builder().build())
            }
        }
    }
}
