/*
 * Minimal holder pairing a LinearLayout root with one RecyclerView; getView returns the root and
 * the list is read through its field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class ListBinding3 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public ListBinding3(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
