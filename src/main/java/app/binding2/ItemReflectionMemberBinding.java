package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.binding2.DailyDetailChildBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomImageButton;

/**
 * Inflates item_reflection_member, one member of a reflection (or the add button), as the
 * DailyDetailChildBinding its view holder reads (nameText = the add button, avatarView).
 */
public final class ItemReflectionMemberBinding {
    private ItemReflectionMemberBinding() {
    }

    /** Inflates item_reflection_member without a parent. */
    @NonNull
    public static DailyDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_reflection_member with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static DailyDetailChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_reflection_member; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DailyDetailChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_reflection_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_reflection_member; its root must be a LinearLayout. */
    @NonNull
    public static DailyDetailChildBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_add;
            CustomImageButton v0 = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.imv_avatar;
            CircularImageView v1 = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            return new DailyDetailChildBinding(root, v0, v1, 9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
