package listitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * Binding for layout_injury_check_box: one check box row.
 */
public final class ItemCheckboxBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    public ItemCheckboxBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_injury_check_box without a parent. */
    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_injury_check_box with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_injury_check_box; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_injury_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_injury_check_box; its root must be a LinearLayout. */
    @NonNull
    public static ItemCheckboxBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.injury_check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break miss;
            return new ItemCheckboxBinding(root, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
