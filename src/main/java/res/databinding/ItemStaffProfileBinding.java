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
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_staff_profile, one member of the staff directory.
 */
public final class ItemStaffProfileBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircularImageView imvAvatar;

    @NonNull
    public final CustomClickTextView tvName;

    @NonNull
    public final CustomTextView tvStaff;

    public ItemStaffProfileBinding(@NonNull ConstraintLayout root, @NonNull CircularImageView imvAvatar, @NonNull CustomClickTextView tvName, @NonNull CustomTextView tvStaff) {
        this.root = root;
        this.imvAvatar = imvAvatar;
        this.tvName = tvName;
        this.tvStaff = tvStaff;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_staff_profile without a parent. */
    @NonNull
    public static ItemStaffProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_staff_profile with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemStaffProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_staff_profile; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemStaffProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_staff_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_staff_profile; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemStaffProfileBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.imv_avatar;
            CircularImageView imvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvAvatar == null) break miss;
            id = ViewIds.tv_name;
            CustomClickTextView tvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break miss;
            id = ViewIds.tv_staff;
            CustomTextView tvStaff = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStaff == null) break miss;
            return new ItemStaffProfileBinding(root, imvAvatar, tvName, tvStaff);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
