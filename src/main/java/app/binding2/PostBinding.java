package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.postview.PostView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

/**
 * Wraps a single PostView. getView returns the LinearLayout around it, not the PostView itself.
 */
public final class PostBinding implements ViewProvider {
    public final LinearLayout root;
    public final PostView postView;

    public PostBinding(LinearLayout root, PostView postView) {
        this.root = root;
        this.postView = postView;
    }

    @Override
    public final View getView() { return root; }

    /** postView, under the name the callers use. */
    @NonNull
    public PostView getItemHomePostView() {
        return postView;
    }

    /** Inflates item_home without a parent. */
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_home; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_home; its root must be a LinearLayout. */
    @NonNull
    public static PostBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_home_post_view;
            PostView postView = (PostView) ViewBindings.findChildViewById(rootView, id);
            if (postView == null) break miss;
            return new PostBinding(root, postView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
