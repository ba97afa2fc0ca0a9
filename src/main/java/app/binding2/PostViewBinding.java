package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.postview.PostView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/**
 * The root is a RelativeLayout held as rootLayout.
 */
public final class PostViewBinding implements ViewProvider {

    public final RelativeLayout rootLayout;

    public final ImageButton backButton;

    public final CustomClickTextView clickText;

    public final PostView postView;

    public final SwipeListView swipeListView;

    public final LinearLayout linearLayout1;

    public final CustomEditText editText;

    public final ImageView image1;

    public final LinearLayout linearLayout2;

    public final ImageView image2;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Order is rootLayout, backButton, editText, both LinearLayouts, postView, swipeListView,
     * clickText, both ImageViews, refreshLayout. linearLayout1 and linearLayout2 share a type, as
     * do image1 and image2, so swapping either pair compiles but binds the wrong view.
     */
    public PostViewBinding(RelativeLayout rootLayout, ImageButton backButton,
        CustomEditText editText, LinearLayout linearLayout1, LinearLayout linearLayout2,
        PostView postView, SwipeListView swipeListView, CustomClickTextView clickText,
        ImageView image1, ImageView image2, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.editText = editText;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.postView = postView;
        this.swipeListView = swipeListView;
        this.clickText = clickText;
        this.image1 = image1;
        this.image2 = image2;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Always returns rootLayout.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
