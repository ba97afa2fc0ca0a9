/*
 * Displays one document, taken either from an id looked up through the view model or from a
 * SettingModel passed in the intent. Once document is set, bindDocumentInfo fills the toolbar.
 * loadAttachments splits the document field into URLs, lists them when there are several, and
 * hands the first to loadDocument. loadDocument shows .pdf URLs in the PDF view by launching
 * DocumentDetailDownloadCoroutine on the IO dispatcher, and anything else in the WebView. Tapping
 * a listed item reloads through the same path, and navigateToLoginScreen opens FeedbackActivity
 * with the document id and a type derived from documentStaffType.
 */
package au.com.dortelio.ui.documents.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.view.CustomTextView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.ads.el0
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import contract.ResultContract
import app.binding2.FabPdfWebViewBinding
import app.ui.documentdetail.DocumentDetailCallback
import app.ui.documentdetail.DocumentDetailClickListener
import app.ui.documentdetail.DocumentDetailDownloadCoroutine
import app.ui.documentdetail.DocumentDetailResultListener
import app.ui.documentdetail.DocumentMediaAdapter
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import coroutines.CoroutineLauncher
import app.ui.documentdetail.getDocumentDetailById
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import kotlinx.coroutines.Dispatchers
import androidx.core.content.IntentCompat

class DocumentDetailActivity : Hilt_DocumentDetailActivity<FabPdfWebViewBinding>(),
    ItemClickListener {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    val viewModel by viewModels<DocumentDetailViewModel>()
    /**
     * It is assigned in initData's parcel branch. Reading it before any assignment, as
     * bindDocumentInfo, loadAttachments and navigateToLoginScreen do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var document: SettingModel
    var documentUrl: String? = null
    var hostContext: Context? = null
    private val webViewClient = el0(4, this)
    /**
     * Read from the intent extra intent_document_staff, defaulting to 0. A value of 1 hides
     * toolbar actions in bindDocumentInfo, and 0 versus any other value picks feedback type 2 or
     * 3.
     */
    var documentStaffType = 0
    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    val filePickerLauncher = registerForActivityResult(
        ResultContract(6),
        DocumentDetailResultListener(this)
    )

    override fun attachBaseContext(base: Context) {
        hostContext = base
        super.attachBaseContext(base)
    }

    /**
     * id is reassigned before each lookup, so a missing child such as document_detail_view_pdf
     * leaves id at that view and the message below names it. All five views plus the toolbar must
     * be present.
     */
    override fun inflateBinding(): FabPdfWebViewBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_document_detail, null, false)
        var id = ViewIds.document_detail_btn_open_browser
        val openBrowserButton = ViewBindings.findChildViewById(view, id) as FloatingActionButton?
        if (openBrowserButton != null) {
            id = ViewIds.document_detail_btn_print
            val printButton = ViewBindings.findChildViewById(view, id) as FloatingActionButton?
            if (printButton != null) {
                id = ViewIds.document_detail_rev_medias
                val mediaRecyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (mediaRecyclerView != null) {
                    id = ViewIds.document_detail_view_pdf
                    val pdfView = ViewBindings.findChildViewById(view, id) as PDFView?
                    if (pdfView != null) {
                        id = ViewIds.document_detail_wv
                        val webView = ViewBindings.findChildViewById(view, id) as WebView?
                        if (webView != null) {
                            id = ViewIds.layout_toolbar
                            val toolbarView = ViewBindings.findChildViewById(view, id) as View?
                            if (toolbarView != null) {
                                na_2.b(toolbarView)
                                return FabPdfWebViewBinding(
                                    view as RelativeLayout,
                                    openBrowserButton,
                                    printButton,
                                    mediaRecyclerView,
                                    pdfView,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun navigateToLoginScreen() {
        val programId = document.docId
        // Staff type 0 maps to feedback type 2; any other value, such as 1, maps to 3.
        val feedbackType = if (documentStaffType == 0) {
            2
        } else {
            3
        }
        val bundle = Intent(this, FeedbackActivity::class.java)
        bundle.putExtra("intent_curriculum_program_id", programId)
        bundle.putExtra("intent_feedback_type", feedbackType)
        startActivity(bundle)
    }

    override fun initData(savedInstance: Bundle?) {
        val textId = intent.getStringExtra("intent_curriculum_program_id")
        documentStaffType = intent.getIntExtra("intent_document_staff", DEFAULT_STATE)
        // A non-empty id takes precedence over the parcel. On the parcel route, a missing extra
        // returns early, leaving document unset and nothing bound.
        if (!textId.isNullOrEmpty()) {
            viewModel.getDocumentDetailById(textId, documentStaffType)
        } else {
            val detail =
                IntentCompat.getParcelableExtra(intent, "intent_program_detail", SettingModel::class.java)
                    ?: return
            // document must be assigned before these two calls, since both read it.
            document = detail
            bindDocumentInfo()
            loadAttachments()
        }
    }

    override fun initListeners() {
        z0_2.a(viewModel.uiState).e(this, DocumentDetailCallback(this, 0))
        z0_2.a(viewModel.events).e(this, DocumentDetailCallback(this, 1))
    }

    fun loadAttachments() {
        // The document field holds one or more comma-separated URLs
        val urls = document.document.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        (toolbarBinding.M as AppCompatImageButton).setOnClickListener(
            DocumentDetailClickListener(this, 0)
        )
        // Trailing empty pieces are dropped, so "a.pdf,b.pdf," gives two URLs, and an empty
        // document field gives none and lands here. Empty pieces between commas are kept. The
        // toolbar listener above is already attached even in this case.
        if (urls.isEmpty()) {
            binding.btnOpenBrowser.setVisibility(8)
            binding.btnPrint.setVisibility(8)
            return
        }
        // The list is shown only when there are two or more URLs, and this activity becomes its
        // listener so onItemClick can switch the displayed URL.
        if (urls.size > 1) {
            binding.mediaRecyclerView.setVisibility(0)
            val arrayList = urls.toList()
            val adapter = DocumentMediaAdapter()
            adapter.setItems(arrayList)
            adapter.listener = this
            binding.mediaRecyclerView.setAdapter(adapter)
        } else {
            binding.mediaRecyclerView.setVisibility(8)
        }
        // The first URL is displayed initially, whether or not the list is shown.
        documentUrl = urls[0]
        loadDocument()
        binding.btnOpenBrowser.setOnClickListener(DocumentDetailClickListener(this, 1))
        binding.btnPrint.setOnClickListener(DocumentDetailClickListener(this, 2))
    }

    /**
     * Does nothing for a null or empty URL. The check is a case-sensitive suffix match, so
     * "doc.PDF" or "doc.pdf?x=1" goes to the WebView branch.
     */
    private fun loadDocument() {
        if (!documentUrl.isNullOrEmpty()) {
            if (documentUrl!!.endsWith(".pdf")) {
                binding.pdfView.setVisibility(0)
                binding.webView.setVisibility(8)
                showProgress()
                // Launches DocumentDetailDownloadCoroutine with this activity on Dispatchers.IO;
                // the progress shown above is not hidden within this method.
                CoroutineLauncher.launch(
                    z0_2.h(this),
                    Dispatchers.IO,
                    null,
                    DocumentDetailDownloadCoroutine(this, null),
                    2
                )
            } else {
                binding.pdfView.setVisibility(8)
                binding.webView.setVisibility(0)
                showProgress()
                binding.webView.removeAllViews()
                binding.webView.setWebViewClient(webViewClient)
                binding.webView.setWebChromeClient(WebChromeClient())
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the WebView is drawn without
                // hardware acceleration.
                binding.webView.setLayerType(1, null)
                binding.webView.getSettings()
                    .setJavaScriptEnabled(true)
                binding.webView.getSettings()
                    .setLoadWithOverviewMode(true)
                binding.webView.getSettings()
                    .setUseWideViewPort(true)
                binding.webView.getSettings()
                    .setSupportZoom(true)
                binding.webView.getSettings()
                    .setBuiltInZoomControls(true)
                binding.webView.getSettings().setUserAgentString(
                    "Chrome/43.0.2357.65 Mobile"
                )
                binding.webView.getSettings()
                    .setDomStorageEnabled(true)
                // Every call reapplies the clients and settings before loading, so switching items
                // through onItemClick gets the same configuration.
                binding.webView.loadUrl(documentUrl!!)
            }
        }
    }

    /**
     * Visibility of the M button is reset to View.VISIBLE first, and only the branches below set
     * it to 8 (View.GONE).
     */
    fun bindDocumentInfo() {
        (toolbarBinding.E0 as CustomTextView).text = document.title
        (toolbarBinding.M as AppCompatImageButton).setVisibility(View.VISIBLE)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_back
        )
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_feedback
        )
        (toolbarBinding.M as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_check
        )
        // Staff type 1 hides both buttons whatever track holds. The track check runs only for
        // other staff types and for a non-empty list.
        if (documentStaffType == 1) {
            (toolbarBinding.M as AppCompatImageButton).setVisibility(8)
            (toolbarBinding.Z as AppCompatImageButton).setVisibility(8)
        } else if (!document.track.isNullOrEmpty()) {
            for (sign in document.track) {
                // A track entry matches when either its id or its userId equals the stored
                // pref_user_id; the preference is read again for each comparison.
                if (sign.id
                        .equals(
                            AppHelper.prefs
                                ?.getString(
                                    "pref_user_id",
                                    ""
                                ) ?: ""
                        ) || sign.userId
                        .equals(
                            AppHelper.prefs
                                ?.getString(
                                    "pref_user_id",
                                    ""
                                ) ?: ""
                        )
                ) {
                    (toolbarBinding.M as AppCompatImageButton).setVisibility(8)
                    // One match is enough to hide the button, so the loop stops at the first.
                    break
                }
            }
        }
    }

    /**
     * A non-String item only clears the WebView's child views. A String item becomes documentUrl
     * and is loaded, with the PDF view or the WebView chosen by its suffix.
     */
    override fun onItemClick(item: Any?, view: View, itemPosition: Int) {
        binding.webView.removeAllViews()
        if (item is String) {
            documentUrl = item
            loadDocument()
        }
    }
}
