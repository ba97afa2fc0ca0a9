/*
 * Inflates the fragment_image layout for a given parent and keeps its ConstraintLayout root and
 * main ImageView. inflate checks for the image and then for the toolbar, which it passes to
 * na_2.b. If either is absent it throws and names the id it tried last. Two getters return the
 * same root under other names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.na_2;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

public final class ImageFragmentBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final ImageView imageMain;

    public ImageFragmentBinding(ConstraintLayout root, ImageView imageMain) {
        this.root = root;
        this.imageMain = imageMain;
    }

    public static ImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params but the view is not attached to it, so the caller adds
        // the view itself.
        View rootView = inflater.inflate(LayoutRes.fragment_image, parent, false);
        int id = ViewIds.image_main;
        ImageView imageMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageMain != null) {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                na_2.b(toolbar);
                return new ImageFragmentBinding((ConstraintLayout) rootView, imageMain);
            }
        }
        // id changes only after the image is found, so this message names the image id when the
        // image is missing and the toolbar id otherwise.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getView() {
        return root;
    }

    /** root, under the name the callers use. */
    public ConstraintLayout getRootImageDetail() {
        return root;
    }

    /** root, under the name the callers use. */
    public ConstraintLayout getRootView() {
        return root;
    }
}
