/*
 * Finds the views of the activity_add_board_card layout by id and keeps them in final fields:
 * inputs, labels, a pager media view, a list, a spinner with its row, two click texts and a
 * footer. Either inflate overload builds the tree and passes its root to bind, which performs the
 * lookups; bind also accepts a root inflated elsewhere. bind returns only after every required
 * view is found; otherwise it throws a NullPointerException naming the first missing id. The
 * toolbar must exist but is not kept.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class PagerFormBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final CustomClickTextView clickText;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;
    public final PagerMediaView pagerMedia;
    public final RecyclerView recyclerView;
    public final RelativeLayout spinnerRow;
    public final Spinner spinner;
    public final CustomTextView thirdLabel;
    public final CustomClickTextView actionText;
    public final LinearLayout footerLayout;

    /**
     * Takes thirteen views by position, in the same order bind finds them, minus the toolbar.
     */
    public PagerFormBinding(
            ConstraintLayout rootLayout,
            CustomClickTextView clickText,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomTextView firstLabel,
            CustomTextView secondLabel,
            PagerMediaView pagerMedia,
            RecyclerView recyclerView,
            RelativeLayout spinnerRow,
            Spinner spinner,
            CustomTextView thirdLabel,
            CustomClickTextView actionText,
            LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.pagerMedia = pagerMedia;
        this.recyclerView = recyclerView;
        this.spinnerRow = spinnerRow;
        this.spinner = spinner;
        this.thirdLabel = thirdLabel;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override public View getView() {
        return rootLayout;
    }

    /** Inflates activity_add_board_card without a parent. */
    @NonNull
    public static PagerFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_board_card; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PagerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes LayoutInflater return the layout's root instead of the
        // parent, and the root is what bind must receive.
        View root = inflater.inflate(LayoutRes.activity_add_board_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_board_card; its root must be a ConstraintLayout. */
    @NonNull
    public static PagerFormBinding bind(@NonNull View rootView) {
        // Throws ClassCastException for any other root type before a lookup runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A failed lookup breaks out of the block with id still set to what was searched for, so
        // the code after the block runs only on failure. Lookups follow the id names
        // alphabetically: the add_card ids first, then layout_toolbar and ll_bottom. If
        // add_card_lb_media and ll_bottom are both absent, add_card_lb_media is reported.
        miss: {
            id = ViewIds.add_card_btn_delete;
            // findChildViewById searches below the root; the cast assumes the found view has the
            // declared type and throws ClassCastException otherwise.
            CustomClickTextView clickText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText == null) break miss;
            id = ViewIds.add_card_edt_description;
            CustomEditText firstInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) break miss;
            id = ViewIds.add_card_edt_due_date;
            CustomEditText secondInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) break miss;
            id = ViewIds.add_card_lb_due_date;
            CustomTextView firstLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) break miss;
            id = ViewIds.add_card_lb_media;
            CustomTextView secondLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) break miss;
            id = ViewIds.add_card_media_view;
            PagerMediaView pagerMedia = (PagerMediaView) ViewBindings.findChildViewById(rootView, id);
            if (pagerMedia == null) break miss;
            id = ViewIds.add_card_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.add_card_rl_media;
            // The view for add_card_rl_media is stored as spinnerRow.
            RelativeLayout spinnerRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (spinnerRow == null) break miss;
            id = ViewIds.add_card_spn_relevance;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.add_card_tv_description;
            CustomTextView thirdLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) break miss;
            id = ViewIds.add_card_tv_media;
            CustomClickTextView actionText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar goes to na_2.b, any result is dropped, and no field holds it.
            na_2.b(toolbar);
            id = ViewIds.ll_bottom;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break miss;
            // Reached only when all thirteen lookups succeed.
            return new PagerFormBinding(root, clickText, firstInput, secondInput, firstLabel, secondLabel, pagerMedia, recyclerView, spinnerRow, spinner, thirdLabel, actionText, footerLayout);
        }
        // getResourceName gives the package:type/entry form, so when the footer is missing the
        // message ends with ':id/ll_bottom'.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind need no throws clause or catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
