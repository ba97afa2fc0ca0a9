package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_checklist_type, one checklist card: title, who signed it, due date and overdue mark; the whole
 * row (the root) takes the click.
 */
public final class ChecklistCardBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imvOverdue;

    @NonNull
    public final ImageView imvSigned;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final CustomTextView tvDueDate;

    @NonNull
    public final CustomClickTextView tvSignedBy;

    @NonNull
    public final CustomClickTextView tvTitle;

    public ChecklistCardBinding(@NonNull LinearLayout root, @NonNull ImageView imvOverdue, @NonNull ImageView imvSigned, @NonNull LinearLayout itemLayout, @NonNull CustomTextView tvDueDate, @NonNull CustomClickTextView tvSignedBy, @NonNull CustomClickTextView tvTitle) {
        this.root = root;
        this.imvOverdue = imvOverdue;
        this.imvSigned = imvSigned;
        this.itemLayout = itemLayout;
        this.tvDueDate = tvDueDate;
        this.tvSignedBy = tvSignedBy;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_checklist_type without a parent. */
    @NonNull
    public static ChecklistCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_checklist_type with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ChecklistCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_checklist_type; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ChecklistCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_checklist_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_checklist_type; its root must be a LinearLayout. */
    @NonNull
    public static ChecklistCardBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_checklist_imv_check;
            ImageView imvSigned = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvSigned == null) break miss;
            id = ViewIds.item_checklist_imv_warming;
            ImageView imvOverdue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvOverdue == null) break miss;
            // The row itself is the clickable item layout.
            LinearLayout itemLayout = root;
            id = ViewIds.item_checklist_tv_due;
            CustomTextView tvDueDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) break miss;
            id = ViewIds.item_checklist_tv_time;
            CustomClickTextView tvSignedBy = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignedBy == null) break miss;
            id = ViewIds.item_checklist_tv_type;
            CustomClickTextView tvTitle = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break miss;
            return new ChecklistCardBinding(root, imvOverdue, imvSigned, itemLayout, tvDueDate, tvSignedBy, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
