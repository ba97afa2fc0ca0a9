/*
 * Inflates activity_camera, whose root is a DrawerLayout, and binds four image buttons and three
 * frames from it into final fields. The one-argument inflate delegates to the three-argument
 * inflate. That method builds the tree, adds it to the parent only when asked, and then calls
 * bind. bind looks up each required id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomImageButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class DrawerBinding2 implements ViewProvider {
        public final DrawerLayout root;
        public final CustomImageButton navButton;
        public final CustomImageButton searchButton;
        public final CustomImageButton addButton;
        public final CustomImageButton settingsButton;
        public final FrameLayout contentFrame;
        public final FrameLayout leftFrame;
        public final FrameLayout rightFrame;

        public DrawerBinding2(DrawerLayout root,
                        CustomImageButton navButton,
                        CustomImageButton searchButton,
                        CustomImageButton addButton,
                        CustomImageButton settingsButton,
                        FrameLayout contentFrame,
                        FrameLayout leftFrame,
                        FrameLayout rightFrame) {
                this.root = root;
                this.navButton = navButton;
                this.searchButton = searchButton;
                this.addButton = addButton;
                this.settingsButton = settingsButton;
                this.contentFrame = contentFrame;
                this.leftFrame = leftFrame;
                this.rightFrame = rightFrame;
        }

        @Override
        public View getView() {
                return root;
        }

    /** Inflates activity_camera without a parent. */
    @NonNull
    public static DrawerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_camera; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DrawerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root itself; a non-null parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(LayoutRes.activity_camera, parent, false);
        // When attachToParent is true, parent must be non-null, or parent.addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_camera; its root must be a DrawerLayout. */
    @NonNull
    public static DrawerBinding2 bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a DrawerLayout fails with a
        // ClassCastException rather than the missing-view error.
        DrawerLayout root = (DrawerLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each null check breaks out of this block to the throw below, skipping the return, and id
        // still holds the lookup that failed. For example, if camera_btn_video is absent, the
        // first three lookups succeed, id equals camera_btn_video when the break happens, and the
        // message names that resource.
        miss: {
            id = ViewIds.camera_btn_audio;
            // Each result is cast to its declared type, so a view found under the id but of
            // another class throws a ClassCastException here instead of being reported as missing.
            CustomImageButton navButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (navButton == null) break miss;
            id = ViewIds.camera_btn_gallery;
            CustomImageButton searchButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break miss;
            id = ViewIds.camera_btn_picture;
            CustomImageButton addButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) break miss;
            id = ViewIds.camera_btn_video;
            CustomImageButton settingsButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) break miss;
            id = ViewIds.camera_fm_audio;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) break miss;
            id = ViewIds.camera_fm_camera;
            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) break miss;
            id = ViewIds.camera_fm_gallery;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) break miss;
            // The toolbar is required but checked last, so it is reported missing only when all
            // seven earlier views exist; it is not stored in any field.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new DrawerBinding2(root, navButton, searchButton, addButton, settingsButton, contentFrame, leftFrame, rightFrame);
        }
        // getResourceName turns the numeric id back into its resource name, so the message reads
        // as a layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
