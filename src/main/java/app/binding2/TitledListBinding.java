/*
 * Holds a RelativeLayout root with a text view and a RecyclerView in final fields. getView returns
 * the root, and getEmptyView returns the text view under a second name.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

public final class TitledListBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomTextView titleText;
    public final RecyclerView recyclerView;

    public TitledListBinding(RelativeLayout root,
            CustomTextView titleText,
            RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return root;
    }

    /** titleText, under the name its host gives it. */
    @NonNull
    public CustomTextView getEmptyView() {
        // The same object as titleText, so showing or hiding it through either name changes the
        // same view.
        return titleText;
    }
}
