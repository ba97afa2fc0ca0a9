/*
 * Holds a LinearLayout root and one RecyclerView child passed in by the caller. getView returns
 * the root, and the list is read through its public field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class RecyclerLayout implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recycler;

    public RecyclerLayout(
        LinearLayout root,
        RecyclerView recycler
    ) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public final View getView() {
        return root;
    }
}
