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
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_not_tagged, a room header with the children not tagged in a post.
 */
public final class ItemNotTaggedBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout itemNotTaggedLl;

    @NonNull
    public final CustomTextView itemNotTaggedTvHeader;

    public ItemNotTaggedBinding(@NonNull LinearLayout root, @NonNull LinearLayout itemNotTaggedLl, @NonNull CustomTextView itemNotTaggedTvHeader) {
        this.root = root;
        this.itemNotTaggedLl = itemNotTaggedLl;
        this.itemNotTaggedTvHeader = itemNotTaggedTvHeader;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_not_tagged without a parent. */
    @NonNull
    public static ItemNotTaggedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_not_tagged with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemNotTaggedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_not_tagged; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemNotTaggedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_not_tagged, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_not_tagged; its root must be a LinearLayout. */
    @NonNull
    public static ItemNotTaggedBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_not_tagged_ll;
            LinearLayout itemNotTaggedLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemNotTaggedLl == null) break miss;
            id = ViewIds.item_not_tagged_tv_header;
            CustomTextView itemNotTaggedTvHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemNotTaggedTvHeader == null) break miss;
            return new ItemNotTaggedBinding(root, itemNotTaggedLl, itemNotTaggedTvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
