package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_dev_summary_milestone: one milestone or goal line (the root is the text).
 */
public final class ItemDevSummaryMilestoneBinding implements ViewProvider {
    @NonNull
    public final CustomTextView root;

    public ItemDevSummaryMilestoneBinding(@NonNull CustomTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_dev_summary_milestone without a parent. */
    @NonNull
    public static ItemDevSummaryMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_dev_summary_milestone with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemDevSummaryMilestoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_dev_summary_milestone; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemDevSummaryMilestoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_dev_summary_milestone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_dev_summary_milestone; its root must be a CustomTextView. */
    @NonNull
    public static ItemDevSummaryMilestoneBinding bind(@NonNull View rootView) {
        CustomTextView root = (CustomTextView) rootView;
        return new ItemDevSummaryMilestoneBinding(root);
    }
}
