/*
 * Inflates and binds the web screen layout: a ConstraintLayout holding a toolbar, a print floating
 * button, a PDFView and a WebView. inflate always goes through bind, which looks up each required
 * child in a fixed order and throws a NullPointerException naming the first one absent. The print
 * button is stored in addButton and exposed again by getBtmPrint, so both names refer to one view.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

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

    /** Inflates activity_web without a parent. */
    @NonNull
    public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_web; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent only supplies layout params, and
        // attachToParent true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_web; its root must be a ConstraintLayout. */
    @NonNull
    public static PdfWebViewBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any
        // child is searched.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // The toolbar is looked up first, so it is the one reported when it and any later view
            // are both missing.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only called for its effect; the toolbar itself is not stored in the binding.
            na_2.b(toolbar);
            // The view found by web_btn_print goes into the field named addButton.
            id = ViewIds.web_btn_print;
            FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) break miss;
            id = ViewIds.web_view_pdf;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) break miss;
            id = ViewIds.web_view_wv;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break miss;
            // Both the PDFView and the WebView must be present, even if a screen shows only one of
            // them at a time.
            return new PdfWebViewBinding(root, addButton, pdfView, webView);
        }
        // id still holds the lookup that failed; e.g. if web_view_pdf is absent, the message names
        // it and the WebView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** addButton, under the name the callers use. */
    @NonNull
    public FloatingActionButton getBtmPrint() {
        return addButton;
    }
}
