/*
 * Inflates and binds the activity_preview_media layout into a RelativeLayout root, previous and
 * next text buttons, an image button, a VideoView and a ViewPager. inflate builds the tree,
 * attaches it only when asked and calls bind. bind finds six views in a fixed order, passes the
 * toolbar to na_2.b without keeping it, and throws at the first view that is absent, naming it.
 * Getters return the image button, the video view and the pager under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class VideoPagerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomClickTextView leftButton;
    public final CustomClickTextView rightButton;
    public final CustomImageButton button;
    public final VideoView videoView;
    public final ViewPager pager;

    /**
     * The constructor takes leftButton before rightButton, while bind looks up the right one
     * first; both share a type, so only the argument order keeps them apart.
     */
    public VideoPagerBinding(RelativeLayout root, CustomClickTextView leftButton, CustomClickTextView rightButton,
            CustomImageButton button, VideoView videoView, ViewPager pager) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.button = button;
        this.videoView = videoView;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** button, under the name the callers use. */
    @NonNull
    public CustomImageButton getImage() {
        return button;
    }

    /** videoView, under the name the callers use. */
    @NonNull
    public VideoView getVideo() {
        return videoView;
    }

    /** Inflates activity_preview_media without a parent. */
    @NonNull
    public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false: the root comes back unattached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_preview_media; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so bind gets the RelativeLayout; with attachToParent true, addView
        // needs a non-null parent.
        View root = inflater.inflate(LayoutRes.activity_preview_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_preview_media; its root must be a RelativeLayout. */
    @NonNull
    public static VideoPagerBinding bind(@NonNull View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_top_next;
            // btn_top_next is stored as rightButton, and btn_top_previous below as leftButton.
            CustomClickTextView rightButton = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) break miss;
            id = ViewIds.btn_top_previous;
            CustomClickTextView leftButton = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) break miss;
            id = ViewIds.imv_preview;
            CustomImageButton button = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // na_2.b runs after the three buttons are found but before the video view and the
            // pager, so a tree missing either of those still reaches this call and then throws.
            na_2.b(toolbar);
            id = ViewIds.video_view;
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break miss;
            id = ViewIds.view_pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break miss;
            return new VideoPagerBinding(root, leftButton, rightButton, button, videoView, pager);
        }
        // For a layout without the pager, id still holds ViewIds.view_pager here and that resource
        // name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** pager, under the name its host gives it. */
    @NonNull
    public ViewPager getViewPager() {
        return pager;
    }
}
