package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;

/**
 * Holds the views of a refreshable list screen with a toolbar. All references are set once in the
 * constructor and never reassigned.
 */
public final class RecyclerRefreshToolbarBinding implements ViewProvider {
    public final LinearLayout root;
    public final AddNoteDialogBinding toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerRefreshToolbarBinding(LinearLayout root, AddNoteDialogBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the outer LinearLayout, so callers attach the whole layout, not just the list.
     */
    @Override
    public final View getView() { return root; }
}
