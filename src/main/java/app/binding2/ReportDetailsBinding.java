/*
 * Inflates the report details layout and collects a header built by j10.a from the spinner area,
 * the report RecyclerView and the nappy time button, text and row. inflate checks seven children
 * in a fixed order, including a banner FragmentContainerView and the toolbar, which are required
 * but not stored. The first missing child ends the walk with a NullPointerException naming it.
 * Many getters are aliases, so one field can be reached under several names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.na_2;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

public final class ReportDetailsBinding implements ViewProvider {
    public final LinearLayout root;
    public final j10 headerBinding;
    public final RecyclerView recyclerView;
    public final CustomImageButton nappyTimeButton;
    public final CustomTextView nappyText;
    public final LinearLayout nappyTimeLayout;

    public ReportDetailsBinding(LinearLayout root, j10 headerBinding, RecyclerView recyclerView, CustomImageButton nappyTimeButton,
                         CustomTextView nappyText, LinearLayout nappyTimeLayout) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.nappyTimeButton = nappyTimeButton;
        this.nappyText = nappyText;
        this.nappyTimeLayout = nappyTimeLayout;
    }

    @Override
    public final View getView() { return root; }

    public static ReportDetailsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached.
        View root = inflater.inflate(LayoutRes.activity_report_details, null, false);
        int id = ViewIds.fragment_banner_ads;
        // The banner container must exist for the bind to succeed, yet no field keeps it.
        FragmentContainerView banner = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
        if (banner != null) {
            id = ViewIds.layout_spinners;
            View spinners = ViewBindings.findChildViewById(root, id);
            if (spinners != null) {
                // The header is built as soon as the spinner area is found, before the toolbar
                // check; if a later lookup fails, it is dropped.
                j10 headerBinding = j10.a(spinners);
                id = ViewIds.layout_toolbar;
                View toolbar = ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    // Only called for its effect; no toolbar field exists.
                    na_2.b(toolbar);
                    id = ViewIds.report_details_recycler_view;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (recycler != null) {
                        id = ViewIds.report_list_btn_nappy_time;
                        CustomImageButton btnNappy = (CustomImageButton) ViewBindings.findChildViewById(root, id);
                        if (btnNappy != null) {
                            id = ViewIds.report_list_edt_nappy;
                            // The view under report_list_edt_nappy is cast to CustomTextView, so
                            // the layout must place a CustomTextView or subclass there.
                            CustomTextView edtNappy = (CustomTextView) ViewBindings.findChildViewById(root, id);
                            if (edtNappy != null) {
                                id = ViewIds.report_list_ll_nappy_time;
                                LinearLayout llNappy = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (llNappy != null) {
                                    // root is cast to LinearLayout only here, after all lookups,
                                    // so another root class throws ClassCastException at the end.
                                    return new ReportDetailsBinding((LinearLayout) root, headerBinding, recycler, btnNappy, edtNappy, llNappy);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed; e.g. with everything up to the nappy button found, a
        // missing report_list_edt_nappy is the one reported.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** nappyText, under the name the callers use. */
    @NonNull
    public CustomTextView getNotesInput() {
        // nappyText is returned by four getters here, getNotesInput, getReportListEdtNappy,
        // getEdtRemarks and getNappyTimeText, so text set through any of them shows in one view.
        return nappyText;
    }

    /** recyclerView, under the name its host gives it. */
    @NonNull
    public RecyclerView getRecycler() {
        return recyclerView;
    }

    /** nappyTimeButton, under the name its host gives it. */
    @NonNull
    public CustomImageButton getReportListBtnNappyTime() {
        return nappyTimeButton;
    }

    /** nappyText, under the name its host gives it. */
    @NonNull
    public CustomTextView getReportListEdtNappy() {
        return nappyText;
    }

    /** nappyTimeLayout, under the name its host gives it. */
    @NonNull
    public LinearLayout getReportListLlNappyTime() {
        return nappyTimeLayout;
    }

    /** headerBinding, under the name the callers use. */
    @NonNull
    public j10 getToolbarLayout() {
        return headerBinding;
    }

    /** recyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getRvReportItems() {
        return recyclerView;
    }

    /** nappyTimeLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getBtnSave() {
        // Returns the nappy time row, a LinearLayout, the same object getReportListLlNappyTime
        // returns.
        return nappyTimeLayout;
    }

    /** nappyTimeButton, under the name the callers use. */
    @NonNull
    public CustomImageButton getImvBottleTime() {
        return nappyTimeButton;
    }

    /** nappyText, under the name the callers use. */
    @NonNull
    public CustomTextView getEdtRemarks() {
        return nappyText;
    }

    /** headerBinding, under the name the callers use. */
    @NonNull
    public j10 getDetailLayout() {
        return headerBinding;
    }

    /** nappyText, under the name the callers use. */
    @NonNull
    public CustomTextView getNappyTimeText() {
        return nappyText;
    }
}
