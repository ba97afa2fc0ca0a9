/*
 * Pairs a LinearLayout root with one RecyclerView exactly as a caller passes them, without lookup
 * or checks; getView returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class SimpleListBinding implements ViewProvider {

    public final RecyclerView listView;

    public final LinearLayout rootLayout;

    public SimpleListBinding(LinearLayout rootView,
                             RecyclerView listView) {

        this.rootLayout = rootView;
        this.listView = listView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
