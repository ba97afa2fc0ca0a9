/*
 * Inflates and binds the activity_belvelix_record layout into a LinearLayout root, a RecyclerView
 * and a Spinner. inflate builds the tree, attaches it only when asked and calls bind. bind finds
 * the recycler view, the spinner and the toolbar in that order, passes the toolbar to na_2.b, and
 * throws at the first view that is absent, naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SpinnerListBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final Spinner spinner;

    public SpinnerListBinding2(LinearLayout root, RecyclerView recyclerView, Spinner spinner) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_belvelix_record without a parent. */
    @NonNull
    public static SpinnerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the root unattached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_belvelix_record; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SpinnerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so bind receives the LinearLayout itself; when attachToParent is
        // true, the parent must be non-null.
        View root = inflater.inflate(LayoutRes.activity_belvelix_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_belvelix_record; its root must be a LinearLayout. */
    @NonNull
    public static SpinnerListBinding2 bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.belvelix_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.belvelix_spn_time;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Reached only after the recycler view and the spinner were found, so na_2.b is not
            // called for a tree that fails on either of them.
            na_2.b(toolbar);
            return new SpinnerListBinding2(root, recyclerView, spinner);
        }
        // If the spinner is missing, id still holds ViewIds.belvelix_spn_time here and that
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
