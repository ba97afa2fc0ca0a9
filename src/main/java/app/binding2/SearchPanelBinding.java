package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

/**
 * emptyText and listLayout are separate fields. The binding does not switch between them; callers
 * set each view's visibility.
 */
public final class SearchPanelBinding implements ViewProvider {
    public final RelativeLayout root;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final CustomTextView emptyText;

    /**
     * Argument order must match the field order, and nothing is checked.
     */
    public SearchPanelBinding(RelativeLayout root, LinearLayout listLayout, RecyclerView recyclerView,
            SearchView searchView, CustomTextView emptyText) {
        this.root = root;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
