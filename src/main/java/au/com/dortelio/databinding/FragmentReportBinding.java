/*
 * Wraps the views of fragment_report so callers reach them as typed fields. Every inflate overload
 * inflates without attaching, adds the root to the parent only when asked, and passes it to bind.
 * bind looks up each required child in a fixed order and fails on the first missing id. Nested
 * layouts are bound through their own binding classes, and several getters return the same fields
 * under second names.
 */
package au.com.dortelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SideSelector;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.na_2;
import databinding.AttendanceFilterBinding;

/**
 * Binding for fragment_report: a daily report's child list, its filter spinners, the select-all box and the nappy-time row.
 */
public final class FragmentReportBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    /**
     * Built by j10.a from the layout_spinners child, so it is a binding rather than a view;
     * getSpinnerLayout and getCheckableSource both return it.
     */
    @NonNull
    public final j10 layoutSpinners;

    @NonNull
    public final CustomCheckbox reportListCbAll;

    /**
     * Bound by AddNoteDialogBinding.bindDateBar from the layout_ll_date child.
     */
    @NonNull
    public final AddNoteDialogBinding layoutDate;

    @NonNull
    public final AttendanceFilterBinding layoutFilter;

    @NonNull
    public final SideSelector sideBar;

    @NonNull
    public final CustomImageButton reportListBtnNappyTime;

    @NonNull
    public final CustomTextView reportListEdtNappy;

    @NonNull
    public final LinearLayout reportListLlNappyTime;

    @NonNull
    public final SwipeListView reportListRecyclerView;

    @NonNull
    public final SwipeRefreshLayout reportListRefreshLayout;

    /**
     * Stores the views as given without checks; only bind guarantees that each one was found, so
     * direct callers must keep the non-null contract themselves.
     */
    public FragmentReportBinding(@NonNull LinearLayout root, @NonNull j10 layoutSpinners, @NonNull CustomCheckbox reportListCbAll, @NonNull AddNoteDialogBinding layoutDate, @NonNull AttendanceFilterBinding layoutFilter, @NonNull SideSelector sideBar, @NonNull CustomImageButton reportListBtnNappyTime, @NonNull CustomTextView reportListEdtNappy, @NonNull LinearLayout reportListLlNappyTime, @NonNull SwipeListView reportListRecyclerView, @NonNull SwipeRefreshLayout reportListRefreshLayout) {
        this.root = root;
        this.layoutSpinners = layoutSpinners;
        this.reportListCbAll = reportListCbAll;
        this.layoutDate = layoutDate;
        this.layoutFilter = layoutFilter;
        this.sideBar = sideBar;
        this.reportListBtnNappyTime = reportListBtnNappyTime;
        this.reportListEdtNappy = reportListEdtNappy;
        this.reportListLlNappyTime = reportListLlNappyTime;
        this.reportListRecyclerView = reportListRecyclerView;
        this.reportListRefreshLayout = reportListRefreshLayout;
    }

    @Override
    @NonNull
    public View getView() {
        // The root that bind was given, which inflate adds to the parent only when attachToParent
        // is true.
        return root;
    }

    /** reportListCbAll, under the name checkAll. */
    @NonNull
    public CustomCheckbox getCheckAll() {
        // Same object that getCheckBox returns.
        return reportListCbAll;
    }

    /** reportListCbAll, under the name checkBox. */
    @NonNull
    public CustomCheckbox getCheckBox() {
        return reportListCbAll;
    }

    /** layoutSpinners, under the name spinnerLayout. */
    @NonNull
    public j10 getSpinnerLayout() {
        return layoutSpinners;
    }

    /** Inflates fragment_report without a parent. */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on fragment_report's root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_report with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_report; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params;
        // the root is then added by hand, which needs a non-null parent, and bind runs on it
        // either way.
        View root = inflater.inflate(LayoutRes.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_report; its root must be a LinearLayout. */
    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Every failed lookup breaks out of this block, so only a complete set of views reaches
        // the return inside it.
        miss: {
            // layout_toolbar is checked first and passed to na_2.b, so a layout without it fails
            // before any other view is looked up.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.layout_spinners;
            View layoutSpinnersView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpinnersView == null) break miss;
            // Included layouts are bound by their own binding classes from the child's root view;
            // an error inside them is raised there, not through this method's missing-id path.
            j10 layoutSpinners = j10.a(layoutSpinnersView);
            id = ViewIds.report_list_cb_all;
            // A child that has the id but is of another class throws ClassCastException here, not
            // the missing-view exception.
            CustomCheckbox reportListCbAll = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (reportListCbAll == null) break miss;
            id = ViewIds.layout_ll_date;
            View layoutDateView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDateView == null) break miss;
            AddNoteDialogBinding layoutDate = AddNoteDialogBinding.bindDateBar(layoutDateView);
            id = ViewIds.attendance_filter_ll_container;
            View layoutFilterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterView == null) break miss;
            AttendanceFilterBinding layoutFilter = AttendanceFilterBinding.bind(layoutFilterView);
            id = ViewIds.report_list_touch_side_bar;
            SideSelector sideBar = (SideSelector) ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) break miss;
            id = ViewIds.report_list_btn_nappy_time;
            CustomImageButton reportListBtnNappyTime = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (reportListBtnNappyTime == null) break miss;
            id = ViewIds.report_list_edt_nappy;
            CustomTextView reportListEdtNappy = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (reportListEdtNappy == null) break miss;
            id = ViewIds.report_list_ll_nappy_time;
            LinearLayout reportListLlNappyTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (reportListLlNappyTime == null) break miss;
            id = ViewIds.report_list_recycler_view;
            SwipeListView reportListRecyclerView = (SwipeListView) ViewBindings.findChildViewById(rootView, id);
            if (reportListRecyclerView == null) break miss;
            id = ViewIds.report_list_refresh_layout;
            SwipeRefreshLayout reportListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (reportListRefreshLayout == null) break miss;
            // Argument order must match the constructor, because root and reportListLlNappyTime
            // share the type LinearLayout and a swap would still compile.
            return new FragmentReportBinding(root, layoutSpinners, reportListCbAll, layoutDate, layoutFilter, sideBar, reportListBtnNappyTime, reportListEdtNappy, reportListLlNappyTime, reportListRecyclerView, reportListRefreshLayout);
        }
        // Reached only through a break, with id left at the lookup that failed: if
        // report_list_edt_nappy is absent, the eight lookups before it succeed, and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** reportListRefreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        // Same object as the reportListRefreshLayout field.
        return reportListRefreshLayout;
    }

    /** reportListEdtNappy (the time shown in the nappy-time row), under the name the callers use. */
    @NonNull
    public CustomTextView getTitleText() {
        // Same object as the reportListEdtNappy field.
        return reportListEdtNappy;
    }

    /** layoutSpinners, under the name the callers use. */
    @NonNull
    public j10 getCheckableSource() {
        // Same object that getSpinnerLayout returns.
        return layoutSpinners;
    }
}
