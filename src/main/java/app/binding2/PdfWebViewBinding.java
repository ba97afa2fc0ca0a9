package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

/**
 * Holds an add button, a PDF view and a WebView. Both viewer fields are always set from the
 * constructor, and nothing here decides which one is shown.
 */
public final class PdfWebViewBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final FloatingActionButton addButton;
    public final PDFView pdfView;
    public final WebView webView;

    public PdfWebViewBinding(ConstraintLayout root, FloatingActionButton addButton, PDFView pdfView, WebView webView) {
        this.root = root;
        this.addButton = addButton;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() { return root; }
}
