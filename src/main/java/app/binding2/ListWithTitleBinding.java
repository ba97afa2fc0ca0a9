package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Pairs a list with its heading text under a LinearLayout root. getView always returns that root.
 */
public final class ListWithTitleBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final CustomTextView titleText;

    public ListWithTitleBinding(LinearLayout root, RecyclerView recyclerView, CustomTextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
