/*
 * Pairs a LinearLayout root with a RecyclerView passed in through the constructor; getView returns
 * the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class RecyclerListBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() { return root; }
}
