/*
 * Groups a LinearLayout root, a RecyclerView and a j10 header object, all passed in through the
 * constructor; getView returns the root and getLayoutSpinners returns the same j10 instance as
 * headerBinding.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.j10;

import app.view.ViewProvider;

public final class RecyclerWithHeaderBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final j10 headerBinding;

    /**
     * Stores the references as given, without null checks.
     */
    public RecyclerWithHeaderBinding(LinearLayout root, RecyclerView recyclerView, j10 headerBinding) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
    }

    @Override
    public final View getView() { return root; }

    /** headerBinding, under the name its host gives it. */
    @NonNull
    public j10 getLayoutSpinners() {
        return headerBinding;
    }
}
