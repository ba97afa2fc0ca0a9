package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.postview.PostView;

import app.view.ViewProvider;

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
}
