/*
 * Holds the views of activity_post_details under a RelativeLayout root: a PostView, a
 * SwipeListView, a SwipeRefreshLayout, an edit text, an image button, two LinearLayouts, a click
 * text and two images. inflate builds the tree and passes it to bind, which finds those ten
 * children by id, also requires the layout_toolbar view, and throws naming the first id it cannot
 * find.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class PostViewBinding implements ViewProvider {

    public final RelativeLayout rootLayout;

    /**
     * Bound from details_btn_send.
     */
    public final ImageButton backButton;

    /**
     * Bound from details_tv_pic.
     */
    public final CustomClickTextView clickText;

    public final PostView postView;

    /**
     * Bound from details_recycler_view; a view there that is not a SwipeListView fails the cast in
     * bind.
     */
    public final SwipeListView swipeListView;

    /**
     * linearLayout1 comes from details_ll_input and linearLayout2 from details_ll_media.
     */
    public final LinearLayout linearLayout1;

    public final CustomEditText editText;

    /**
     * image1 and image2 come from post_detail_imv_left and post_detail_imv_right.
     */
    public final ImageView image1;

    public final LinearLayout linearLayout2;

    public final ImageView image2;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Argument order differs from field order: editText and both LinearLayouts come before
     * postView, and clickText comes after swipeListView. linearLayout1 and linearLayout2 share a
     * type, so swapping them compiles.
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

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_post_details without a parent. */
    @NonNull
    public static PostViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_post_details; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PostViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the inflater from attaching; attachToParent true with a null
        // parent throws at addView below.
        View root = inflater.inflate(LayoutRes.activity_post_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_post_details; its root must be a RelativeLayout. */
    @NonNull
    public static PostViewBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout fails this cast before any child is searched.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step stores its id before searching, and a null result exits the block with that id
        // set, so only the first missing view is named.
        miss: {
            id = ViewIds.details_btn_send;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break miss;
            id = ViewIds.details_edt_message;
            CustomEditText editText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break miss;
            id = ViewIds.details_ll_input;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) break miss;
            id = ViewIds.details_ll_media;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) break miss;
            id = ViewIds.details_post_view;
            PostView postView = (PostView) ViewBindings.findChildViewById(rootView, id);
            if (postView == null) break miss;
            id = ViewIds.details_recycler_view;
            SwipeListView swipeListView = (SwipeListView) ViewBindings.findChildViewById(rootView, id);
            if (swipeListView == null) break miss;
            id = ViewIds.details_tv_pic;
            CustomClickTextView clickText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText == null) break miss;
            // The toolbar is searched after the seven details_* views, so its absence is reported
            // only when those are all present.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is required, but what na_2.b returns is dropped.
            na_2.b(toolbar);
            id = ViewIds.post_detail_imv_left;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) break miss;
            id = ViewIds.post_detail_imv_right;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) break miss;
            id = ViewIds.post_detail_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            // Arguments follow the constructor's order; the toolbar is not passed.
            return new PostViewBinding(root, backButton, editText, linearLayout1, linearLayout2, postView, swipeListView, clickText, image1, image2, refreshLayout);
        }
        // getResourceName gives the package:type/entry form, e.g. ending in id/details_post_view
        // when that view is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
