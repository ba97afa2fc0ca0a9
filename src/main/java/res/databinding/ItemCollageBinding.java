package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.itembinding.ItemBinding;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Inflates item_collage, one picture of a collage (play badge, select box, photo), as the ItemBinding its
 * view holder reads (badge, check, photo).
 */
public final class ItemCollageBinding {
    private ItemCollageBinding() {
    }

    /** Inflates item_collage without a parent. */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_collage with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_collage; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_collage; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_collage_btn_play;
            ImageView v0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_collage_cb;
            CheckBox v1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_collage_imv_thumb;
            RectangleImageView v2 = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            return new ItemBinding(root, v0, v1, v2, 3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
