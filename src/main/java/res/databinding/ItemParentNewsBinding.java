package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.holder.AddNoteDialogBinding;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Inflates item_parent_news, one news item (title, content, date), as the AddNoteDialogBinding the
 * list rows read (titleView, subtitleView, timeView).
 */
public final class ItemParentNewsBinding {
    private ItemParentNewsBinding() {
    }

    /** Inflates item_parent_news without a parent. */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_parent_news with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_parent_news; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_parent_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_parent_news; its root must be a LinearLayout. */
    @NonNull
    public static AddNoteDialogBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_parent_news_tv_title;
            CustomTextView v0 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) break miss;
            id = ViewIds.item_parent_news_tv_content;
            CustomTextView v1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) break miss;
            id = ViewIds.item_parent_news_tv_date;
            CustomTextView v2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) break miss;
            return new AddNoteDialogBinding(root, v0, v1, v2, 6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
