/*
 * Pairs a RelativeLayout root with a PDFView handed to the constructor; getView returns the root
 * for whoever hosts it.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;

import app.view.ViewProvider;

public final class PdfViewerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final PDFView pdfView;

    public PdfViewerBinding(RelativeLayout root, PDFView pdfView) {
        this.root = root;
        this.pdfView = pdfView;
    }

    @Override
    public final View getView() { return root; }
}
