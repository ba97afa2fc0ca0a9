package au.com.dortelio.ui.lockedout;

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
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_locked_out_account, one account row of the locked-out screen's switch list.
 */
public final class ItemAccountPopupBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView txtNameChild;

    @NonNull
    public final CustomTextView tvName;

    @NonNull
    public final View vSep;

    public ItemAccountPopupBinding(@NonNull ConstraintLayout root, @NonNull CustomTextView txtNameChild, @NonNull CustomTextView tvName, @NonNull View vSep) {
        this.root = root;
        this.txtNameChild = txtNameChild;
        this.tvName = tvName;
        this.vSep = vSep;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_locked_out_account without a parent. */
    @NonNull
    public static ItemAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_locked_out_account; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemAccountPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_locked_out_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_locked_out_account; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemAccountPopupBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.tv_email;
            CustomTextView txtNameChild = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNameChild == null) break miss;
            id = ViewIds.tv_name;
            CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break miss;
            id = ViewIds.v_sep;
            View vSep = ViewBindings.findChildViewById(rootView, id);
            if (vSep == null) break miss;
            return new ItemAccountPopupBinding(root, txtNameChild, tvName, vSep);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
