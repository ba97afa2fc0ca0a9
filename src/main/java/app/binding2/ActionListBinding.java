/*
 * Holds the nine views of the activity_cart layout for one inflated screen. inflate builds the
 * tree from LayoutRes.activity_cart and passes its root to bind, which looks up each required
 * child by ID in a fixed order and hands the results to the constructor. The first ID that is not
 * found ends the lookup with a NullPointerException naming that resource, so bind returns a
 * binding only when every looked-up view is present. The view under layout_toolbar must also
 * exist; it is passed to na_2.b and kept in no field. getView and the getters return stored
 * references without any further lookup.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ActionListBinding implements ViewProvider {

    /**
     * Bound from txt_title; getTxtTitle returns this same object.
     */
    public final MaterialTextView bodyTextView;

    /**
     * Bound from txt_total, the last ID bind looks up.
     */
    public final MaterialTextView captionTextView;

    /**
     * The inflated root, cast to ConstraintLayout in bind; getView returns it, so a host attaches
     * this view rather than any child.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Bound from txt_best_selling_title.
     */
    public final MaterialTextView headingTextView;

    /**
     * Bound from edt_order_instructions.
     */
    public final TextInputEditText inputEditText;

    /**
     * Bound from btn_back; getBtnBack returns this same object.
     */
    public final MaterialButton primaryButton;

    /**
     * Bound from rev_like_products; getRevLikeProducts returns this same object.
     */
    public final RecyclerView firstRecyclerView;

    /**
     * Bound from btn_check_out.
     */
    public final MaterialButton secondaryButton;

    /**
     * Bound from rev_products.
     */
    public final RecyclerView secondRecyclerView;

    /**
     * Stores each argument as given, with no null or type checks; bind is what ensures the views
     * exist, and it passes them in this parameter order, which differs from the field declaration
     * order.
     */
    public ActionListBinding(ConstraintLayout rootView,
                             MaterialButton primaryButton,
                             MaterialButton secondaryButton,
                             TextInputEditText inputEditText,
                             RecyclerView firstRecyclerView,
                             RecyclerView secondRecyclerView,
                             MaterialTextView headingTextView,
                             MaterialTextView bodyTextView,
                             MaterialTextView captionTextView) {

        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputEditText = inputEditText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.headingTextView = headingTextView;
        this.bodyTextView = bodyTextView;
        this.captionTextView = captionTextView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_cart without a parent. */
    @NonNull
    public static ActionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_cart; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.activity_cart, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_cart; its root must be a ConstraintLayout. */
    @NonNull
    public static ActionListBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step below either continues or breaks out of this block; findChildViewById searches
        // the subtrees of rootView's children and returns the first match, and each cast throws
        // ClassCastException if that match is of another class.
        miss: {
            id = ViewIds.btn_back;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) break miss;
            id = ViewIds.btn_check_out;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) break miss;
            id = ViewIds.edt_order_instructions;
            TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) break miss;
            id = ViewIds.layout_toolbar;
            // The toolbar is required even though no field keeps it; a layout without
            // layout_toolbar fails here before the RecyclerViews are looked up.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.rev_like_products;
            RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) break miss;
            id = ViewIds.rev_products;
            RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) break miss;
            id = ViewIds.txt_best_selling_title;
            MaterialTextView headingTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) break miss;
            id = ViewIds.txt_title;
            MaterialTextView bodyTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) break miss;
            id = ViewIds.txt_total;
            MaterialTextView captionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionTextView == null) break miss;
            // Reached only when all eight stored children and the toolbar were found.
            return new ActionListBinding(root, primaryButton, secondaryButton, inputEditText, firstRecyclerView, secondRecyclerView, headingTextView, bodyTextView, captionTextView);
        }
        // Runs only after a break, with id still holding the ID whose lookup returned null; for
        // example, a layout lacking txt_total passes the eight earlier checks and then reports
        // that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** primaryButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnBack() {
        return primaryButton;
    }

    /** firstRecyclerView, under the name its host gives it. */
    @NonNull
    public RecyclerView getRevLikeProducts() {
        return firstRecyclerView;
    }

    /** bodyTextView, under the name its host gives it. */
    @NonNull
    public MaterialTextView getTxtTitle() {
        return bodyTextView;
    }
}
