/*
 * Holds the views of the activity_parent_incident_reports layout under a LinearLayout root.
 * inflate builds the tree and passes its root to bind, which requires layout_toolbar and passes it
 * to na_2.b, then looks up four parent_incident_reports_ views and hands them to the constructor
 * in lookup order. The first missing ID ends the lookup with a NullPointerException naming that
 * resource.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SpinnerListBinding implements ViewProvider {

    /**
     * Bound from parent_incident_reports_status_spn.
     */
    public final Spinner filterSpinner;

    /**
     * Bound from parent_incident_reports_rv.
     */
    public final RecyclerView listView;

    /**
     * The inflated root, cast to LinearLayout in bind; getView returns it.
     */
    public final LinearLayout rootLayout;

    /**
     * Bound from parent_incident_reports_srl; getView never returns it, since the root is a
     * different object.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Bound from parent_incident_reports_tv_empty, the last ID bind looks up.
     */
    public final CustomTextView statusTextView;

    /**
     * Stores each argument as given with no checks, in bind's lookup order.
     */
    public SpinnerListBinding(LinearLayout rootView,
                              RecyclerView listView,
                              SwipeRefreshLayout refreshLayout,
                              Spinner filterSpinner,
                              CustomTextView statusTextView) {

        this.rootLayout = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.filterSpinner = filterSpinner;
        this.statusTextView = statusTextView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_parent_incident_reports without a parent. */
    @NonNull
    public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_parent_incident_reports; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.activity_parent_incident_reports, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_parent_incident_reports; its root must be a LinearLayout. */
    @NonNull
    public static SpinnerListBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any ID is checked.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar is checked first, so a layout missing it and others reports
            // layout_toolbar.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.parent_incident_reports_rv;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) break miss;
            id = ViewIds.parent_incident_reports_srl;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            id = ViewIds.parent_incident_reports_status_spn;
            Spinner filterSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (filterSpinner == null) break miss;
            id = ViewIds.parent_incident_reports_tv_empty;
            CustomTextView statusTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) break miss;
            // Reached only when the toolbar and all four children were found.
            return new SpinnerListBinding(root, listView, refreshLayout, filterSpinner, statusTextView);
        }
        // Runs only after a break, with id still set to the failed lookup; for example, a layout
        // lacking parent_incident_reports_tv_empty passes the four earlier checks and reports that
        // ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
