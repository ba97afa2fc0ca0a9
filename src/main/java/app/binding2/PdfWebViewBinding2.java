/*
 * Keeps the views of a document screen under a ConstraintLayout root: a floating action button, an
 * overlay RelativeLayout, a text view, a PDFView and a WebView. The constructor stores them
 * without checks and getView returns the root. Three getters return the button, the overlay and
 * the text view under other names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

public final class PdfWebViewBinding2 implements ViewProvider {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final RelativeLayout overlayLayout;
    public final CustomTextView titleText;
    public final PDFView pdfView;
    public final WebView webView;

    /**
     * Both a PDFView and a WebView are stored; this class creates neither of them and sets no
     * content on them.
     */
    public PdfWebViewBinding2(ConstraintLayout root, FloatingActionButton fab, RelativeLayout overlayLayout, CustomTextView titleText, PDFView pdfView, WebView webView) {
        this.root = root;
        this.fab = fab;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** fab, under the name its host gives it. */
    @NonNull
    public FloatingActionButton getBtnPrint() {
        return fab;
    }

    /** overlayLayout, under the name its host gives it. */
    @NonNull
    public RelativeLayout getLlFilter() {
        return overlayLayout;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getFilterText() {
        return titleText;
    }
}
