package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

public final class FabListBinding2 implements ViewProvider {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final RelativeLayout secondaryLayout;
    public final RecyclerView recyclerView;

    /**
     * root and secondaryLayout are both RelativeLayout. Passing them in the wrong order compiles
     * but points getView at the inner layout.
     */
    public FabListBinding2(RelativeLayout root, FloatingActionButton fab, RelativeLayout secondaryLayout, RecyclerView recyclerView) {
        this.root = root;
        this.fab = fab;
        this.secondaryLayout = secondaryLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return root;
    }
}
