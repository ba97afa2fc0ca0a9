package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * A LinearLayout root and one list. getView returns the root, not the list.
 */
public final class SimpleListBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public SimpleListBinding2(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return root;
    }
}
