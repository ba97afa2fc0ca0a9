/*
 * Turns one inflated bottle-report row into typed references: a note field, a spinner, an avatar,
 * two image marks and a name. The inflate overloads funnel into the three-argument one, which
 * inflates without attaching, adds the row to the parent only on request, and calls bind. bind
 * looks up the six children in field order and returns a binding only when every one is present;
 * otherwise it throws naming the first missing id. No toolbar lookup happens here, unlike the
 * screen bindings, so a row layout needs only its own six ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for item_report_bottle, one child's bottle row of the bottles report.
 */
public final class ItemReportBottleBinding implements ViewProvider {
    /**
     * bind casts the row's root to ConstraintLayout, so a different root type fails before any
     * child is looked up.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomEditText itemReportBottleEdtNote;

    /**
     * The spinner is held by its framework type, Spinner, while the note and name fields use the
     * app's custom view types.
     */
    @NonNull
    public final Spinner itemReportBottleSpn;

    @NonNull
    public final CircularImageView itemReportImvAvatar;

    /**
     * itemReportImvBlack and itemReportImvRed have separate required ids; a row missing either one
     * cannot be bound.
     */
    @NonNull
    public final ImageView itemReportImvBlack;

    @NonNull
    public final ImageView itemReportImvRed;

    @NonNull
    public final CustomClickTextView itemReportTvName;

    /**
     * Stores each reference once; the fields are final, so a row binding always points at the
     * views it was built with.
     */
    public ItemReportBottleBinding(@NonNull ConstraintLayout root, @NonNull CustomEditText itemReportBottleEdtNote, @NonNull Spinner itemReportBottleSpn, @NonNull CircularImageView itemReportImvAvatar, @NonNull ImageView itemReportImvBlack, @NonNull ImageView itemReportImvRed, @NonNull CustomClickTextView itemReportTvName) {
        this.root = root;
        this.itemReportBottleEdtNote = itemReportBottleEdtNote;
        this.itemReportBottleSpn = itemReportBottleSpn;
        this.itemReportImvAvatar = itemReportImvAvatar;
        this.itemReportImvBlack = itemReportImvBlack;
        this.itemReportImvRed = itemReportImvRed;
        this.itemReportTvName = itemReportTvName;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_report_bottle without a parent. */
    @NonNull
    public static ItemReportBottleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /** Inflates item_report_bottle with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemReportBottleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A list adapter would use this form: the row takes the list's layout params, and
        // attaching is left to the list.
        return inflate(inflater, parent, false);
    }

    /** Inflates item_report_bottle; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemReportBottleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself; the parent argument only supplies layout
        // params.
        View root = inflater.inflate(LayoutRes.item_report_bottle, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_report_bottle; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemReportBottleBinding bind(@NonNull View rootView) {
        // A wrong root type throws ClassCastException here rather than the missing-view message.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup sets id first, so on break id names the view that was not found.
        miss: {
            id = ViewIds.item_report_bottle_edt_note;
            // A view with this id but another type throws ClassCastException, not the missing-view
            // exception.
            CustomEditText itemReportBottleEdtNote = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (itemReportBottleEdtNote == null) break miss;
            id = ViewIds.item_report_bottle_spn;
            Spinner itemReportBottleSpn = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (itemReportBottleSpn == null) break miss;
            id = ViewIds.item_report_imv_avatar;
            CircularImageView itemReportImvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemReportImvAvatar == null) break miss;
            id = ViewIds.item_report_imv_black;
            ImageView itemReportImvBlack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemReportImvBlack == null) break miss;
            id = ViewIds.item_report_imv_red;
            ImageView itemReportImvRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemReportImvRed == null) break miss;
            id = ViewIds.item_report_tv_name;
            CustomClickTextView itemReportTvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemReportTvName == null) break miss;
            // Reached only after all six lookups succeed; the constructor's two ImageView
            // parameters, black then red, must keep this order because swapping them would still
            // compile.
            return new ItemReportBottleBinding(root, itemReportBottleEdtNote, itemReportBottleSpn, itemReportImvAvatar, itemReportImvBlack, itemReportImvRed, itemReportTvName);
        }
        // For example, if item_report_imv_avatar is missing, the note and spinner lookups succeed,
        // id holds the avatar id, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
