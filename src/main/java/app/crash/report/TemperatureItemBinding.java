/*
 * Holds the seven views of one temperature row, looked up once so the adapter can set them
 * directly. Every inflate overload ends in bind, which casts the root to ConstraintLayout and
 * looks up six children in a fixed order. If a child is missing, bind throws NullPointerException
 * with that child's resource name. getView returns the root to ViewProvider callers.
 */
package app.crash.report;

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
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_report_temperature, one child's temperature row of the temperature report.
 */
public final class TemperatureItemBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The row's text entry, bound from item_report_bottle_edt_note.
     */
    @NonNull
    public final CustomEditText valueInput;

    /**
     * The row's Spinner, bound from item_report_bottle_spn.
     */
    @NonNull
    public final Spinner container;

    /**
     * Bound from item_report_imv_avatar.
     */
    @NonNull
    public final CircularImageView avatarView;

    /**
     * ImageView bound from item_report_imv_black.
     */
    @NonNull
    public final ImageView subtitleView;

    /**
     * ImageView bound from item_report_imv_red.
     */
    @NonNull
    public final ImageView dropdownIcon;

    /**
     * Text view bound from item_report_tv_name.
     */
    @NonNull
    public final CustomTextView labelView;

    /**
     * Takes views that have already been found; bind is the usual way in, because it checks that
     * each one is present first.
     */
    public TemperatureItemBinding(@NonNull ConstraintLayout root, @NonNull CustomEditText valueInput, @NonNull Spinner container, @NonNull CircularImageView avatarView, @NonNull ImageView subtitleView, @NonNull ImageView dropdownIcon, @NonNull CustomTextView labelView) {
        this.root = root;
        this.valueInput = valueInput;
        this.container = container;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.dropdownIcon = dropdownIcon;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_report_temperature without a parent. */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_report_temperature with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_report_temperature; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when asked to attach: with attach true, inflate would
        // return the parent rather than the row, and bind would then look for the children in the
        // wrong view.
        View root = inflater.inflate(LayoutRes.item_report_temperature, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_report_temperature; its root must be a ConstraintLayout. */
    @NonNull
    public static TemperatureItemBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException before any lookup runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // The lookups run in order, and the first null one stops the rest. For example, a layout
        // lacking both item_report_imv_black and item_report_tv_name reports only imv_black.
        miss: {
            id = ViewIds.item_report_bottle_edt_note;
            CustomEditText valueInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) break miss;
            id = ViewIds.item_report_bottle_spn;
            Spinner container = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break miss;
            id = ViewIds.item_report_imv_avatar;
            CircularImageView avatarView = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) break miss;
            id = ViewIds.item_report_imv_black;
            ImageView subtitleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) break miss;
            id = ViewIds.item_report_imv_red;
            ImageView dropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dropdownIcon == null) break miss;
            id = ViewIds.item_report_tv_name;
            CustomTextView labelView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) break miss;
            // Reached only when all six children are non-null, matching the @NonNull fields.
            return new TemperatureItemBinding(root, valueInput, container, avatarView, subtitleView, dropdownIcon, labelView);
        }
        // getResourceName turns the int id into a readable package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
