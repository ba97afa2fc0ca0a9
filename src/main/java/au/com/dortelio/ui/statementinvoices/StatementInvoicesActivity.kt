/*
 * Shows a statement page for the stored centre and user, either in a web view or, when the address
 * ends in .pdf, in a PDF viewer. inflateBinding checks each required view in turn and builds the
 * binding from them. initData then configures the web view, reads three saved preference strings
 * into a query and hands the result to loadContent. loadContent decides which of the two viewers
 * is visible and gives the floating button a listener for that mode. Back presses step through the
 * web view's history before the inherited handling runs.
 */
package au.com.dortelio.ui.statementinvoices

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import app.ui.callbacks.LoadRemoteImageCoroutine
import app.ui.callbacks.StatementInvoicesClickListener
import app.board.ItemClickDispatcher
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.ads.el0
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.binding2.PdfWebViewBinding2
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.view.ViewProvider

class StatementInvoicesActivity : Hilt_StatementInvoicesActivity<PdfWebViewBinding2>() {
    /**
     * Holds the base context captured in attachBaseContext, and stays null until the framework
     * attaches one.
     */
    var attachedContext: Context? = null
    /**
     * Built once for each activity instance and installed as the web view's client in initData.
     */
    val webViewClient = el0(6, this)

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun attachBaseContext(base: Context) {
        // Stored before delegating to super, so the field holds the raw base context the system
        // passed in.
        this.attachedContext = base
        super.attachBaseContext(base)
    }

    override fun inflateBinding(): PdfWebViewBinding2 {
        val root = layoutInflater.inflate(
            LayoutRes.activity_statement_invoices, null, false
        )
        // id is reassigned before each lookup, so when a lookup fails, the fall-through at the end
        // reports the ID of the first missing view.
        var id = ViewIds.layout_toolbar
        val toolbarBd = ViewBindings.findChildViewById<View>(root, id)
        if (toolbarBd != null) {
            na_2.b(toolbarBd)
            id = ViewIds.statement_invoices_btn_print
            val btnPrint = ViewBindings.findChildViewById(root, id) as FloatingActionButton?
            if (btnPrint != null) {
                id = ViewIds.statement_invoices_imv_down
                // The down button must be present for inflation to succeed, although it is not
                // passed into the binding.
                val imvDown = ViewBindings.findChildViewById(root, id) as CustomImageButton?
                if (imvDown != null) {
                    id = ViewIds.statement_invoices_ll_filter
                    val llFilter = ViewBindings.findChildViewById(root, id) as RelativeLayout?
                    if (llFilter != null) {
                        id = ViewIds.statement_invoices_tv_filter
                        val tvFilter = ViewBindings.findChildViewById(
                            root, id
                        ) as CustomTextView?
                        if (tvFilter != null) {
                            id = ViewIds.statement_invoices_view_pdf
                            val viewPdf = ViewBindings.findChildViewById(root, id) as PDFView?
                            if (viewPdf != null) {
                                id = ViewIds.statement_invoices_view_wv
                                val viewWv = ViewBindings.findChildViewById(root, id) as WebView?
                                if (viewWv != null) {
                                    // Reached only when all six looked-up views exist. The root
                                    // must be a ConstraintLayout, or this cast throws.
                                    return PdfWebViewBinding2(
                                        root as ConstraintLayout,
                                        btnPrint,
                                        llFilter,
                                        tvFilter,
                                        viewPdf,
                                        viewWv
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing view lands here with id still holding that view's ID. For example, a
        // missing PDF view yields the resource name of statement_invoices_view_pdf.
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun runWithCallback(eventToCall: OnBackPressedCallback) {
        // Back navigation uses up the web history first. Each press returns one page until the web
        // view has no history left, and only then does the inherited handling run.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.runWithCallback(eventToCall)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val webSetting = binding.webView.settings
        // JavaScript and DOM storage are enabled. Overview mode with a wide viewport fits the page
        // width to the screen, and zoom is allowed.
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.setSupportZoom(true)
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = WebChromeClient()
        // Each value falls back to an empty string, both when the key is absent and when prefs
        // itself is null. The query is therefore always formatted with three strings.
        val centreId = AppHelper.prefs?.getString(
            "pref_centre_id", ""
        ).orEmpty()
        val userId =
            AppHelper.prefs?.getString("pref_user_id", "")
                .orEmpty()
        val userTkn =
            AppHelper.prefs?.getString("pref_user_tkn", "")
                .orEmpty()
        // The three values fill the %s slots in order: centre id, user id, token. This address has
        // no .pdf suffix, so loadContent shows it in the web view.
        val url = "https://portal.example/app/statements.aspx?cId=%s&pId=%s&tkn=%s".format(
            centreId, userId, userTkn
        )
        loadContent(url)
    }

    fun loadContent(parentUrl: String) {
        // The progress indicator is shown before either branch starts loading.
        showProgress()
        // The suffix test is case-sensitive, so a path ending in .PDF goes to the web view.
        if (parentUrl.endsWith(".pdf")) {
            binding.pdfView.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            // The PDF is fetched off the main thread in the activity's lifecycle scope, so the job
            // is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                LoadRemoteImageCoroutine(this@StatementInvoicesActivity, parentUrl).load()
            }
            // In PDF mode the floating button's listener is given the same address that is being
            // loaded.
            binding.fab.setOnClickListener(
                ItemClickDispatcher(
                    19,
                    this,
                    parentUrl
                )
            )
        } else {
            binding.pdfView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadUrl(parentUrl)
            // In web mode the floating button's listener is not given the address.
            binding.fab.setOnClickListener(
                StatementInvoicesClickListener(
                    this,
                    0
                )
            )
        }
    }


    override fun bindToolbarClicks() {
        // The base toolbar setup runs first, so the back icon and the hidden button below take
        // effect after it.
        super.bindToolbarClicks()
        (toolbarBinding!!.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding!!.Z as AppCompatImageButton).visibility = View.INVISIBLE
        binding.overlayLayout.setOnClickListener(
            StatementInvoicesClickListener(
                this,
                1
            )
        )
    }
}
