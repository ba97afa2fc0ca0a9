/*
 * Inflates and binds the fragment_gallery layout, keeping its RelativeLayout root, add button,
 * secondary RelativeLayout and RecyclerView. The one-argument inflate delegates to the
 * three-argument one, which inflates, attaches only when asked, and then calls bind. bind looks up
 * each required child in a fixed order and throws at the first one that is absent. The toolbar
 * must also be present and is passed to na_2.b, but no field keeps it.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class FabListBinding2 implements ViewProvider {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final RelativeLayout secondaryLayout;
    public final RecyclerView recyclerView;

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

    /** Inflates fragment_gallery without a parent. */
    @NonNull
    public static FabListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a root that has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_gallery; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FabListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so bind gets the inflated root
        // itself rather than the parent that inflate would return with true; addView then needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_gallery; its root must be a RelativeLayout. */
    @NonNull
    public static FabListBinding2 bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any lookup if the inflated root is not a
        // RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.gallery_fab_add_pdf;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break miss;
            id = ViewIds.gallery_progress;
            RelativeLayout secondaryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayout == null) break miss;
            id = ViewIds.gallery_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is looked up last, so na_2.b runs only after all three stored views have
            // been found.
            na_2.b(toolbar);
            return new FabListBinding2(root, fab, secondaryLayout, recyclerView);
        }
        // For example, if the recycler view lookup returned null, id still holds
        // ViewIds.gallery_recycler_view and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
