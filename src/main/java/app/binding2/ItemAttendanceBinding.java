/*
 * Builds an ItemMenuBinding from the item_attendance layout through static methods alone, since
 * the private constructor allows no instances. Both shorter inflate overloads hand off to the
 * three-argument one, which inflates, may attach the row to the parent, then calls bind. bind
 * looks up thirteen child views in a fixed order and passes them, with the FrameLayout root, to
 * ItemMenuBinding by position. The first missing view stops the lookups and is named in a
 * NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding2.ItemMenuBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binds item_attendance, one child's attendance row (note, pending, the four actions, avatar, row,
 * actions label, casual tag, name, indicator, name block), as the ItemMenuBinding its view holder reads.
 */
public final class ItemAttendanceBinding {
    /**
     * Private and empty, so the class is only a holder for its static factories.
     */
    private ItemAttendanceBinding() {
    }

    /** Inflates item_attendance without a parent. */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_attendance with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_attendance; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is what bind casts; the parent still supplies layout params.
        View root = inflater.inflate(LayoutRes.item_attendance, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException before
            // any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_attendance; its root must be a FrameLayout. */
    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A break jumps past the return to the throw, with id still set to the view not found;
        // e.g. if item_attendance_btn_not_att is absent, v0 to v3 are found and the message names
        // that button.
        miss: {
            id = ViewIds.child_attendance_tv_note;
            CustomTextView v0 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.child_attendance_tv_pending;
            CustomTextView v1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_attendance_btn_change_room;
            CustomClickTextView v2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            id = ViewIds.item_attendance_btn_new_entry;
            CustomClickTextView v3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) break miss;
            id = ViewIds.item_attendance_btn_not_att;
            CustomClickTextView v4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) break miss;
            id = ViewIds.item_attendance_btn_revert_changes;
            CustomClickTextView v5 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) break miss;
            id = ViewIds.item_attendance_imv_avatar;
            CircularImageView v6 = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) break miss;
            id = ViewIds.item_attendance_report_ll;
            ConstraintLayout v7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (v7 == null) break miss;
            id = ViewIds.item_attendance_tv_actions;
            CustomTextView v8 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) break miss;
            id = ViewIds.item_attendance_tv_casual_booking_tag;
            CustomClickTextView v9 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v9 == null) break miss;
            id = ViewIds.item_attendance_tv_name;
            CustomClickTextView v10 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v10 == null) break miss;
            id = ViewIds.item_attendance_v_indicator;
            // Kept as a plain View with no cast, so any view class works for the indicator.
            View v11 = ViewBindings.findChildViewById(rootView, id);
            if (v11 == null) break miss;
            id = ViewIds.item_attendance_ll_name;
            RelativeLayout v12 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) break miss;
            // Arguments follow lookup order, v0 to v12 after root, and ItemMenuBinding takes them
            // by position; swapping two lookups of the same type would still compile but wire the
            // wrong views.
            return new ItemMenuBinding(root, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12);
        }
        // getResourceName turns the numeric id into its full resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
