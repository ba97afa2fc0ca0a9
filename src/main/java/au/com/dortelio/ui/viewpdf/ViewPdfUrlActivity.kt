/*
 * Builds the binding from the inflated layout, fills the toolbar from the intent extras, then
 * fetches the file on the IO dispatcher in initViews and switches to the main thread to render it.
 * The progress indicator shown before the download is hidden on every outcome: a failed download,
 * a loaded document or a render error. A failed download leaves the view empty and shows a retry
 * toast.
 */
package au.com.dortelio.ui.viewpdf

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding2.PdfViewerBinding
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import au.com.dortelio.ui.view.CustomTextView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.ads.na_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Shows a PDF from a URL (AppHelper.openUrlInViewer): the file is downloaded into the cache under
 * its download id, then shown in the PDF view, with the given title in the toolbar.
 */
class ViewPdfUrlActivity : Hilt_ViewPdfUrlActivity<PdfViewerBinding>() {

    override fun inflateBinding(): PdfViewerBinding {
        screenName = "ViewPdfUrlActivity"
        val root = layoutInflater.inflate(LayoutRes.activity_view_pdf, null, false)
        // id holds the view being looked up, so a missing one is named in the exception.
        var id = ViewIds.layout_toolbar
        val toolbar = ViewBindings.findChildViewById<View>(root, id)
        if (toolbar != null) {
            na_2.b(toolbar)
            id = ViewIds.view_pdf_file
            val pdfView = ViewBindings.findChildViewById(root, id) as PDFView?
            if (pdfView != null) {
                return PdfViewerBinding(root as RelativeLayout, pdfView)
            }
        }
        // Reached when either lookup fails; id still names the view that was missing: the toolbar
        // if it was absent, otherwise the PDF view.
        val name = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        toolbarBinding.rightButton.visibility = View.INVISIBLE
        (toolbarBinding.E0 as CustomTextView).text = intent.getStringExtra("payslip_view_pdf_title").orEmpty()
    }

    override fun initViews() {
        val url = intent.getStringExtra("payslip_view_pdf_url").orEmpty()
        // With no extra the id is 0, so the file is cached as 0.pdf and any later download with
        // that id writes over it.
        val downloadId = intent.getIntExtra("payslip_download_id", 0)
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            val file = File(cacheDir, "$downloadId.pdf")
            // Any Exception from a malformed URL, the network or the file write becomes false
            // rather than ending the coroutine.
            val loaded = try {
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                false
            }
            // The view and the toasts must be touched on the main thread, so the outcome is handed
            // back there.
            withContext(Dispatchers.Main) {
                if (!loaded) {
                    hideProgress()
                    showToast(getString(StringResources.error_try_again))
                    return@withContext
                }
                binding.pdfView.fromFile(file)
                    .onLoad { hideProgress() }
                    .onError {
                        hideProgress()
                        showToast(it.message ?: getString(StringResources.error_try_again))
                    }
                    .load()
            }
        }
    }
}
