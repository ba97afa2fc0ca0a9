package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.AddNoteDialogBinding;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Inflates item_schooling, one schooling-online video (title, views, thumbnail), as the
 * AddNoteDialogBinding the account rows read (email, name, avatar).
 */
public final class ItemSchoolingBinding {
    private ItemSchoolingBinding() {
    }

    /** Inflates item_schooling without a parent. */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_schooling with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_schooling; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_schooling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_schooling; its root must be a ConstraintLayout. */
    @NonNull
    public static AddNoteDialogBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_schooling_tv_title;
            CustomTextView v0 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_schooling_tv_view;
            CustomTextView v1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_schooling_imv;
            RectangleImageView v2 = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            return new AddNoteDialogBinding(root, v0, v1, v2, 5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
