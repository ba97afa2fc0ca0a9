/*
 * Holds a RelativeLayout root with two floating action buttons, a RecyclerView, a PDFView and a
 * WebView, all handed in ready-made through the constructor; nothing is inflated or looked up
 * here. getView returns the root, and the getters return the same instances as the public fields
 * under other names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

public final class FabPdfWebViewBinding implements ViewProvider {
    public final RelativeLayout root;
    public final FloatingActionButton addButton;
    public final FloatingActionButton editButton;
    public final RecyclerView recyclerView;
    public final PDFView pdfView;
    public final WebView webView;

    /**
     * Stores the references as given with no null checks, so a null argument only surfaces when a
     * caller uses that field.
     */
    public FabPdfWebViewBinding(RelativeLayout root, FloatingActionButton addButton, FloatingActionButton editButton, RecyclerView recyclerView,
                         PDFView pdfView, WebView webView) {
        this.root = root;
        this.addButton = addButton;
        this.editButton = editButton;
        this.recyclerView = recyclerView;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() { return root; }

    /** recyclerView, under the name its host gives it. */
    @NonNull
    public RecyclerView getMediaRecyclerView() {
        return recyclerView;
    }

    /** addButton, under the name the callers use. */
    @NonNull
    public FloatingActionButton getBtnOpenBrowser() {
        // Returns the same object as addButton, so a listener set through either name applies to
        // one button.
        return addButton;
    }

    /** editButton, under the name the callers use. */
    @NonNull
    public FloatingActionButton getBtnPrint() {
        return editButton;
    }
}
