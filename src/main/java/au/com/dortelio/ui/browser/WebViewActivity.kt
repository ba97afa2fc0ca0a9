/*
 * Shows a URL from the launching intent either in a PDF viewer, when it ends with ".pdf", or in a
 * JavaScript-enabled WebView otherwise. initData reads every intent extra, sets the toolbar text
 * and icons, then starts loading behind a progress indicator that is hidden when the page
 * finishes, fails, or the PDF download ends. Back presses walk the WebView history before the base
 * behaviour runs. The toolbar action opens either a feedback screen or another WebViewActivity for
 * the program, and this page reloads when that one returns. An optional print button sends the
 * WebView content to the system print service on A4.
 */
package au.com.dortelio.ui.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.view.CustomTextView
import contract.ResultContract
import app.binding2.PdfWebViewBinding
import app.dortelio.helper.AppHelper
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import au.com.dortelio.R

class WebViewActivity : Hilt_WebViewActivity<PdfWebViewBinding>() {
    /**
     * Receives the result of the nested WebViewActivity launched in navigateToLoginScreen;
     * whatever the result, the current page is reloaded.
     */
    private val webLauncher =
        registerForActivityResult(ResultContract(6)) {
            binding.webView.reload()
        }

    /**
     * Used both as the toolbar text and as the print job name, so with a null title the print
     * button does nothing.
     */
    private var title: String? = null
    private var hasMenu = false

    private var programId: String? = null
    private var isPublicMode = false

    /**
     * Captured in attachBaseContext, which runs before onCreate, so the non-null assertion in the
     * print click handler holds by the time a click can happen.
     */
    private var baseContext: Context? = null

    override fun attachBaseContext(base: Context) {
        baseContext = base
        super.attachBaseContext(base)
    }

    private val webViewClient = object : WebViewClient() {
        // Both callbacks only hide the progress indicator shown in initData; URL handling is left
        // to the default WebViewClient behaviour.
        override fun onPageFinished(view: WebView?, url: String?) {
            hideProgress()
        }//end-function

        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String, failingUrl: String?
        ) {
            hideProgress()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }//end-function
    }

    override fun inflateBinding() = PdfWebViewBinding.inflate(layoutInflater)

    /**
     * While the WebView has history, back goes to the previous page and consumes the event; the
     * base class handles it only at the first page, or when the PDF viewer is shown and the
     * WebView has loaded nothing.
     */
    override fun runWithCallback(event: OnBackPressedCallback) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        super.runWithCallback(event)
    }

    override fun hideKeyboardAndFinish() {
        finish()
    }


    /**
     * An empty or "parent" user type (case-insensitive, so "Parent" matches) opens the feedback
     * screen for the program; any other type, such as "teacher", opens the built program URL in a
     * new WebViewActivity through webLauncher.
     */
    override fun navigateToLoginScreen() {
        if (AppHelper.getUserType().isEmpty() || AppHelper.getUserType()
                .equals(other = "parent", ignoreCase = true)
        ) {
            val i = Intent(this, FeedbackActivity::class.java).apply {
                putExtra("intent_curriculum_program_id", programId)
            }
            startActivity(i)

        } else {
            val programUrl = AppHelper.buildProgramUrl(programId.orEmpty(), isPublicMode)
            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("intent_web_url", programUrl)
            webLauncher.launch(i)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("intent_web_url")
        val printExtra = intent.getBooleanExtra("intent_web_print", false)
        title = intent.getStringExtra("intent_web_title")
        hasMenu = intent.getBooleanExtra("intent_have_menu", false)
        programId = intent.getStringExtra("intent_web_custom_program")
        isPublicMode = intent.getBooleanExtra("intent_is_public_mode", false)

        (toolbarBinding.E0 as CustomTextView).text = title
        (toolbarBinding.X as AppCompatImageButton).setImageResource(
            if (hasMenu)
                R.drawable.ic_action_menu
            else
                R.drawable.ic_action_back
        )

        // INVISIBLE keeps the button's space in the toolbar. The icon follows the same user-type
        // rule as navigateToLoginScreen, so feedback users see the feedback icon and all others
        // the edit icon.
        if (programId.isNullOrEmpty() || isPublicMode) {
            (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        } else {
            if (AppHelper.getUserType()
                    .isEmpty() || AppHelper.getUserType()
                    .equals(other = "parent", ignoreCase = true)
            )
                (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_feedback)
            else
                (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_edit)
        }

        // With no URL, nothing loads and the progress indicator is never shown.
        if (url.isNullOrEmpty()) {
            return
        }//end-if
        showProgress()

        // The suffix match is exact and case-sensitive: "a.PDF" or "a.pdf?x=1" goes to the WebView
        // instead.
        if (url.endsWith(suffix = ".pdf")) {
            binding.pdfView.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            // The PDF is fetched off the main thread and shown in the PDF viewer
            lifecycleScope.launch(Dispatchers.IO) {
                // On an IOException only the progress is hidden and the PDF view stays empty;
                // other exception types are not caught here.
                val bytes = try {
                    URL(url).readBytes()
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) { hideProgress() }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    binding.pdfView.fromBytes(bytes).load()
                    hideProgress()
                }
            }
        } else {
            binding.pdfView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.javaScriptEnabled = true
            // Overview mode together with a wide viewport fits the page width to the screen when
            // it loads.
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.useWideViewPort = true
            binding.webView.settings.setSupportZoom(true)
            binding.webView.webViewClient = webViewClient
            binding.webView.loadUrl(url)
        }

        // A new print adapter is created from the WebView on each click, with the URL as the
        // document name.
        if (printExtra) {
            binding.btmPrint.visibility = View.VISIBLE
            binding.btmPrint.setOnClickListener {
                val printManager: PrintManager? =
                    baseContext!!.getSystemService(Context.PRINT_SERVICE) as? PrintManager

                createWebPrintJob(binding.webView.createPrintDocumentAdapter(url), printManager)
            }
        }//end-if
    }//end-function

    private fun createWebPrintJob(
        printAdapter: PrintDocumentAdapter?,
        printManager: PrintManager?
    ) {
        // Printing happens only when the print manager, title and adapter are all non-null; the
        // job is named after the title and uses the A4 media size.
        printManager?.let {
            val printAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
            title?.let {
                printAdapter?.let { it1 ->
                    printManager.print(
                        it,
                        it1,
                        printAttributes
                    )
                }
            }
        }
    }//end-function

}
