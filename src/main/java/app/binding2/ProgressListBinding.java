/*
 * Binds the fragment_my_weekly_timesheets layout. inflate creates the view tree, bind looks up
 * each required child by ID, and the constructor stores the list, the swipe refresh, the linear
 * bar and four total text views under a RelativeLayout root. bind can also be called on a tree
 * inflated elsewhere. A missing child stops bind with a NullPointerException naming its ID. The
 * getters expose the fields under names that follow the layout IDs.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ProgressListBinding implements ViewProvider {
    public final RelativeLayout root;

    public final ProgressBar loadingBar;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView titleText;

    public final CustomTextView subtitleText;

    public final CustomTextView emptyText;

    public final CustomTextView footerText;

    public ProgressListBinding(final RelativeLayout root, final ProgressBar loadingBar, final RecyclerView itemList, final SwipeRefreshLayout refreshLayout, final CustomTextView titleText, final CustomTextView subtitleText, final CustomTextView emptyText, final CustomTextView footerText) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtTotalClockedBreak() {
        // Filled in bind from txt_total_clocked_break.
        return titleText;
    }

    /** subtitleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtTotalClockedHours() {
        // Filled in bind from txt_total_clocked_hours.
        return subtitleText;
    }

    /** emptyText, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtTotalRosterHours() {
        // Filled in bind from txt_total_roster_hours.
        return emptyText;
    }

    /** footerText, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtTotalUnpaidBreakHours() {
        // Filled in bind from txt_total_unpaid_break_hours.
        return footerText;
    }

    /** Inflates fragment_my_weekly_timesheets without a parent. */
    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the root gets no layout params from a
        // parent and addView is never reached.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_my_weekly_timesheets; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_my_weekly_timesheets, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        // The root is added before bind runs its lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_my_weekly_timesheets; its root must be a RelativeLayout. */
    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException rather than the missing-view message.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.fm_staff_time_sheets_rv;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) break miss;
            id = ViewIds.fm_staff_time_sheets_srl;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            // The toolbar is required like the other views and is passed to na_2.b, but no field
            // keeps it.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.linear_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) break miss;
            // Lookups run in a fixed order and stop at the first null. If both
            // txt_total_clocked_break and txt_total_roster_hours are missing, the message names
            // only txt_total_clocked_break.
            id = ViewIds.txt_total_clocked_break;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.txt_total_clocked_hours;
            CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break miss;
            id = ViewIds.txt_total_roster_hours;
            CustomTextView emptyText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break miss;
            id = ViewIds.txt_total_unpaid_break_hours;
            CustomTextView footerText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break miss;
            // Arguments follow the constructor order, not the lookup order: loadingBar is passed
            // before itemList although it is found after it.
            return new ProgressListBinding(root, loadingBar, itemList, refreshLayout, titleText, subtitleText, emptyText, footerText);
        }
        // Reached only through break miss. id still holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** itemList, under the name the callers use. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return itemList;
    }

    /** refreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /** loadingBar, under the name the callers use. */
    @NonNull
    public ProgressBar getProgressBar() {
        return loadingBar;
    }
}
