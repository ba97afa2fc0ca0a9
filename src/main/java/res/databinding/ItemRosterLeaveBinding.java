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
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import rows.HeaderRowBinding;

/**
 * Inflates item_roster_leave, one staff member on leave (avatar, day, name), as the HeaderRowBinding the
 * roster rows read (avatarImage, roleText, nameText).
 */
public final class ItemRosterLeaveBinding {
    private ItemRosterLeaveBinding() {
    }

    /** Inflates item_roster_leave without a parent. */
    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_roster_leave with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_roster_leave; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_roster_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_roster_leave; its root must be a ConstraintLayout. */
    @NonNull
    public static HeaderRowBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_roster_leave_avatar;
            CircularImageView v0 = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_roster_leave_day;
            CustomClickTextView v1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_roster_leave_name;
            CustomClickTextView v2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            return new HeaderRowBinding(root, v0, v1, v2, 19);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
