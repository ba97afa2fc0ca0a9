/*
 * Holds the root and five child views of item_gallery, so callers reach them through fields
 * instead of repeated lookups. The inflate overloads all lead to the three-argument form, which
 * inflates, may attach to the parent, and calls bind; bind can also wrap a view inflated
 * elsewhere. bind finds each child by id in a fixed order and builds the binding only when all are
 * present, else it throws naming the first missing id. getView returns the ConstraintLayout root
 * for ViewProvider.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding for item_gallery, one picked media file: thumbnail, play mark, name, size and a check box.
 */
public final class ItemGalleryBinding implements ViewProvider {
    /**
     * Root of the inflated layout and the value getView returns, so it is the view a list or
     * container adds.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView itemGalleryBtnPlay;

    @NonNull
    public final CustomCheckbox itemGalleryCb;

    @NonNull
    public final RectangleImageView itemGalleryImvThumb;

    @NonNull
    public final CustomClickTextView itemGalleryTvName;

    @NonNull
    public final CustomClickTextView itemGalleryTvSize;

    public ItemGalleryBinding(@NonNull ConstraintLayout root, @NonNull ImageView itemGalleryBtnPlay, @NonNull CustomCheckbox itemGalleryCb, @NonNull RectangleImageView itemGalleryImvThumb, @NonNull CustomClickTextView itemGalleryTvName, @NonNull CustomClickTextView itemGalleryTvSize) {
        this.root = root;
        this.itemGalleryBtnPlay = itemGalleryBtnPlay;
        this.itemGalleryCb = itemGalleryCb;
        this.itemGalleryImvThumb = itemGalleryImvThumb;
        this.itemGalleryTvName = itemGalleryTvName;
        this.itemGalleryTvSize = itemGalleryTvSize;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_gallery without a parent. */
    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_gallery with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_gallery; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout root, which bind casts; attaching
        // happens separately on the next step.
        View root = inflater.inflate(LayoutRes.item_gallery, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_gallery; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view's class is not ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed lookup breaks to the throw with id left on that view; e.g. if only
        // item_gallery_tv_size is missing, the four earlier lookups succeed and the message names
        // item_gallery_tv_size.
        miss: {
            id = ViewIds.item_gallery_btn_play;
            // findChildViewById searches below the root, so the views may sit at any depth; a view
            // of the wrong class throws ClassCastException instead of reaching the missing-view
            // branch.
            ImageView itemGalleryBtnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryBtnPlay == null) break miss;
            id = ViewIds.item_gallery_cb;
            CustomCheckbox itemGalleryCb = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryCb == null) break miss;
            id = ViewIds.item_gallery_imv_thumb;
            RectangleImageView itemGalleryImvThumb = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryImvThumb == null) break miss;
            id = ViewIds.item_gallery_tv_name;
            CustomClickTextView itemGalleryTvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryTvName == null) break miss;
            id = ViewIds.item_gallery_tv_size;
            CustomClickTextView itemGalleryTvSize = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryTvSize == null) break miss;
            return new ItemGalleryBinding(root, itemGalleryBtnPlay, itemGalleryCb, itemGalleryImvThumb, itemGalleryTvName, itemGalleryTvSize);
        }
        // Reached only when a lookup returned null; the resource name of the last id tried becomes
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
