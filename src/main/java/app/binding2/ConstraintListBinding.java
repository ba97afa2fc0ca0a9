/*
 * Pairs a ConstraintLayout root with its RecyclerView and title text, stored once in final fields.
 * getView returns the root, so a host can place the whole layout while reading the list and the
 * title directly through the fields.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class ConstraintListBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final CustomTextView titleText;

    public ConstraintListBinding(ConstraintLayout root,
            RecyclerView recyclerView,
            CustomTextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getView() {
        return root;
    }
}
