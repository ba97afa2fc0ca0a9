package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * A root layout with a single list. getView gives the LinearLayout, not the RecyclerView.
 */
public final class ListBinding2 implements ViewProvider {
        public final LinearLayout root;
        public final RecyclerView recyclerView;

        public ListBinding2(LinearLayout root,
                        RecyclerView recyclerView) {
                this.root = root;
                this.recyclerView = recyclerView;
        }

        @Override
        public View getView() {
                return root;
        }
}
