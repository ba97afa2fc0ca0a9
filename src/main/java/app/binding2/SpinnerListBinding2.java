package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

public final class SpinnerListBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final Spinner spinner;

    /**
     * The spinner comes after the list in this parameter list, unlike the field-first order a
     * reader might expect. Keep callers in this order.
     */
    public SpinnerListBinding2(LinearLayout root, RecyclerView recyclerView, Spinner spinner) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    @Override
    public final View getView() {
        return root;
    }
}
