/*
 * Inflates and binds the vacant shifts layout: a LinearLayout root with a date bar, a toolbar, a
 * RecyclerView and a SwipeRefreshLayout. bind wraps the date bar in its own AddNoteDialogBinding
 * through bindDateBar and stores that nested binding, not the bar view. The toolbar is required
 * and passed to na_2.b; the list and refresh layout are stored as found. Any missing child ends
 * bind with a NullPointerException naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class RecyclerRefreshToolbarBinding implements ViewProvider {
    public final LinearLayout root;
    /**
     * Despite its name, this holds the nested binding for layout_ll_date, not the toolbar view;
     * getLayoutLlDate returns the same object.
     */
    public final AddNoteDialogBinding toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RecyclerRefreshToolbarBinding(LinearLayout root, AddNoteDialogBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() { return root; }

    /** Inflates activity_vacant_shifts without a parent. */
    @NonNull
    public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_vacant_shifts; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RecyclerRefreshToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.activity_vacant_shifts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_vacant_shifts; its root must be a LinearLayout. */
    @NonNull
    public static RecyclerRefreshToolbarBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_ll_date;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break miss;
            // The nested binding is built before the toolbar lookup; if a later lookup fails it is
            // discarded and the exception names that later view.
            AddNoteDialogBinding toolbar = AddNoteDialogBinding.bindDateBar(toolbarView);
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar view is only passed to na_2.b; the field named toolbar holds the date
            // bar binding instead.
            na_2.b(toolbarRoot);
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            return new RecyclerRefreshToolbarBinding(root, toolbar, recyclerView, refreshLayout);
        }
        // id holds the lookup that failed; e.g. a missing recycler_view is named even though the
        // date bar was already bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** toolbar, under the name its host gives it. */
    @NonNull
    public AddNoteDialogBinding getLayoutLlDate() {
        return toolbar;
    }
}
