package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Same shape as SimpleListBinding2: a LinearLayout root holding one RecyclerView, both fixed at
 * construction.
 */
public final class RecyclerPanelBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return root;
    }
}
