/*
 * Holds a NestedScrollView root with a clickable text view, a RecyclerView and a signature view;
 * the constructor stores them without checks and getView returns the root.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

public final class SignatureListBinding implements ViewProvider {
    public final NestedScrollView root;
    public final CustomClickTextView clickText;
    public final RecyclerView recyclerView;
    public final SignatureView signatureView;

    public SignatureListBinding(NestedScrollView root, CustomClickTextView clickText,
            RecyclerView recyclerView, SignatureView signatureView) {
        this.root = root;
        this.clickText = clickText;
        this.recyclerView = recyclerView;
        this.signatureView = signatureView;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** clickText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSubmit() {
        return clickText;
    }

    /** clickText, under the name the callers use. */
    @NonNull
    public CustomClickTextView getActionText() {
        // getBtnSubmit and getActionText both return clickText, so either name reaches the same
        // view.
        return clickText;
    }
}
