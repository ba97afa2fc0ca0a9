/*
 * Turns an inflated four-cell media grid into typed references. Each cell is represented by five
 * ids: a container, a thumbnail, a play image, a play text and an add image. The unsuffixed id and
 * the ids suffixed _1 to _3 form four parallel sets. All inflate overloads reach the
 * three-argument one, which inflates without attaching, optionally adds the grid to the parent,
 * and calls bind. bind looks up all twenty children grouped by kind, not by cell: first the four
 * containers, then the thumbnails, play images, play texts and add images. It throws naming the
 * first absent id, so a binding exists only when the layout has every one of the twenty.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding for layout_custom_grid_media_view: up to four media cells (thumbnail, play mark, add button).
 */
public final class LayoutCustomGridMediaViewBinding implements ViewProvider {
    /**
     * bind casts the root to GridLayout, so the layout's top element must be that type or binding
     * fails before any lookup.
     */
    @NonNull
    public final GridLayout root;

    /**
     * Unsuffixed member of the four-container set; the same unsuffixed-then-1-2-3 pattern repeats
     * for each of the five kinds below.
     */
    @NonNull
    public final ConstraintLayout customGridMediaViewCl;

    @NonNull
    public final ConstraintLayout customGridMediaViewCl1;

    @NonNull
    public final ConstraintLayout customGridMediaViewCl2;

    @NonNull
    public final ConstraintLayout customGridMediaViewCl3;

    /**
     * The thumbnails are RectangleImageView, and bind casts to exactly that type, so a plain
     * ImageView with this id fails with ClassCastException.
     */
    @NonNull
    public final RectangleImageView customGridMediaViewImvThumb;

    @NonNull
    public final RectangleImageView customGridMediaViewImvThumb1;

    @NonNull
    public final RectangleImageView customGridMediaViewImvThumb2;

    @NonNull
    public final RectangleImageView customGridMediaViewImvThumb3;

    /**
     * The play marks are plain ImageView, so any ImageView subclass with these ids passes the
     * cast.
     */
    @NonNull
    public final ImageView customGridMediaViewBtnPlay;

    @NonNull
    public final ImageView customGridMediaViewBtnPlay1;

    @NonNull
    public final ImageView customGridMediaViewBtnPlay2;

    @NonNull
    public final ImageView customGridMediaViewBtnPlay3;

    /**
     * A play text per cell; all four are required even though they are text views beside the play
     * images.
     */
    @NonNull
    public final CustomTextView customGridMediaViewTvPlay;

    @NonNull
    public final CustomTextView customGridMediaViewTvPlay1;

    @NonNull
    public final CustomTextView customGridMediaViewTvPlay2;

    @NonNull
    public final CustomTextView customGridMediaViewTvPlay3;

    /**
     * The add buttons are held as ImageView, not as a clickable custom type, and bind casts them
     * that way.
     */
    @NonNull
    public final ImageView customGridMediaViewBtnAdd;

    @NonNull
    public final ImageView customGridMediaViewBtnAdd1;

    @NonNull
    public final ImageView customGridMediaViewBtnAdd2;

    @NonNull
    public final ImageView customGridMediaViewBtnAdd3;

    /**
     * Takes twenty children plus the root and stores them without checks. Most adjacent parameters
     * share a type, so a reordered call would still compile and leave fields pointing at the wrong
     * cell.
     */
    public LayoutCustomGridMediaViewBinding(@NonNull GridLayout root, @NonNull ConstraintLayout customGridMediaViewCl, @NonNull ConstraintLayout customGridMediaViewCl1, @NonNull ConstraintLayout customGridMediaViewCl2, @NonNull ConstraintLayout customGridMediaViewCl3, @NonNull RectangleImageView customGridMediaViewImvThumb, @NonNull RectangleImageView customGridMediaViewImvThumb1, @NonNull RectangleImageView customGridMediaViewImvThumb2, @NonNull RectangleImageView customGridMediaViewImvThumb3, @NonNull ImageView customGridMediaViewBtnPlay, @NonNull ImageView customGridMediaViewBtnPlay1, @NonNull ImageView customGridMediaViewBtnPlay2, @NonNull ImageView customGridMediaViewBtnPlay3, @NonNull CustomTextView customGridMediaViewTvPlay, @NonNull CustomTextView customGridMediaViewTvPlay1, @NonNull CustomTextView customGridMediaViewTvPlay2, @NonNull CustomTextView customGridMediaViewTvPlay3, @NonNull ImageView customGridMediaViewBtnAdd, @NonNull ImageView customGridMediaViewBtnAdd1, @NonNull ImageView customGridMediaViewBtnAdd2, @NonNull ImageView customGridMediaViewBtnAdd3) {
        this.root = root;
        this.customGridMediaViewCl = customGridMediaViewCl;
        this.customGridMediaViewCl1 = customGridMediaViewCl1;
        this.customGridMediaViewCl2 = customGridMediaViewCl2;
        this.customGridMediaViewCl3 = customGridMediaViewCl3;
        this.customGridMediaViewImvThumb = customGridMediaViewImvThumb;
        this.customGridMediaViewImvThumb1 = customGridMediaViewImvThumb1;
        this.customGridMediaViewImvThumb2 = customGridMediaViewImvThumb2;
        this.customGridMediaViewImvThumb3 = customGridMediaViewImvThumb3;
        this.customGridMediaViewBtnPlay = customGridMediaViewBtnPlay;
        this.customGridMediaViewBtnPlay1 = customGridMediaViewBtnPlay1;
        this.customGridMediaViewBtnPlay2 = customGridMediaViewBtnPlay2;
        this.customGridMediaViewBtnPlay3 = customGridMediaViewBtnPlay3;
        this.customGridMediaViewTvPlay = customGridMediaViewTvPlay;
        this.customGridMediaViewTvPlay1 = customGridMediaViewTvPlay1;
        this.customGridMediaViewTvPlay2 = customGridMediaViewTvPlay2;
        this.customGridMediaViewTvPlay3 = customGridMediaViewTvPlay3;
        this.customGridMediaViewBtnAdd = customGridMediaViewBtnAdd;
        this.customGridMediaViewBtnAdd1 = customGridMediaViewBtnAdd1;
        this.customGridMediaViewBtnAdd2 = customGridMediaViewBtnAdd2;
        this.customGridMediaViewBtnAdd3 = customGridMediaViewBtnAdd3;
    }

    @Override
    @NonNull
    public View getView() {
        // The grid root is what a host adds to its hierarchy; the twenty fields are descendants of
        // it.
        return root;
    }

    /** Inflates layout_custom_grid_media_view without a parent. */
    @NonNull
    public static LayoutCustomGridMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach, leaving the grid without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_custom_grid_media_view with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static LayoutCustomGridMediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Attaching is left to the caller, who still gets the parent's layout params on the root.
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_custom_grid_media_view; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutCustomGridMediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned root is always the grid itself.
        View root = inflater.inflate(LayoutRes.layout_custom_grid_media_view, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child fails with the grid already added to the
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from layout_custom_grid_media_view; its root must be a GridLayout. */
    @NonNull
    public static LayoutCustomGridMediaViewBinding bind(@NonNull View rootView) {
        // The cast comes before the twenty lookups, so a wrong root type is reported even when all
        // children exist.
        GridLayout root = (GridLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming exactly the view
        // that was not found.
        miss: {
            // The containers are checked first; if the cell containers are absent, the error names
            // a container rather than a thumbnail or button.
            id = ViewIds.custom_grid_media_view_cl;
            ConstraintLayout customGridMediaViewCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewCl == null) break miss;
            id = ViewIds.custom_grid_media_view_cl_1;
            ConstraintLayout customGridMediaViewCl1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewCl1 == null) break miss;
            id = ViewIds.custom_grid_media_view_cl_2;
            ConstraintLayout customGridMediaViewCl2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewCl2 == null) break miss;
            id = ViewIds.custom_grid_media_view_cl_3;
            ConstraintLayout customGridMediaViewCl3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewCl3 == null) break miss;
            // Reached after all four containers are found; a missing thumbnail is reported only
            // when the containers are present.
            id = ViewIds.custom_grid_media_view_imv_thumb;
            RectangleImageView customGridMediaViewImvThumb = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewImvThumb == null) break miss;
            id = ViewIds.custom_grid_media_view_imv_thumb_1;
            RectangleImageView customGridMediaViewImvThumb1 = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewImvThumb1 == null) break miss;
            id = ViewIds.custom_grid_media_view_imv_thumb_2;
            RectangleImageView customGridMediaViewImvThumb2 = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewImvThumb2 == null) break miss;
            id = ViewIds.custom_grid_media_view_imv_thumb_3;
            RectangleImageView customGridMediaViewImvThumb3 = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewImvThumb3 == null) break miss;
            // The play images are checked after all thumbnails, so with both a thumbnail and a
            // play image missing, the thumbnail is the one named.
            id = ViewIds.custom_grid_media_view_btn_play;
            ImageView customGridMediaViewBtnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnPlay == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_play_1;
            ImageView customGridMediaViewBtnPlay1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnPlay1 == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_play_2;
            ImageView customGridMediaViewBtnPlay2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnPlay2 == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_play_3;
            ImageView customGridMediaViewBtnPlay3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnPlay3 == null) break miss;
            // Casts to CustomTextView; a plain TextView with this id throws ClassCastException
            // instead of the missing-view message.
            id = ViewIds.custom_grid_media_view_tv_play;
            CustomTextView customGridMediaViewTvPlay = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewTvPlay == null) break miss;
            id = ViewIds.custom_grid_media_view_tv_play_1;
            CustomTextView customGridMediaViewTvPlay1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewTvPlay1 == null) break miss;
            id = ViewIds.custom_grid_media_view_tv_play_2;
            CustomTextView customGridMediaViewTvPlay2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewTvPlay2 == null) break miss;
            id = ViewIds.custom_grid_media_view_tv_play_3;
            CustomTextView customGridMediaViewTvPlay3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewTvPlay3 == null) break miss;
            // The add images come last, so they are reported only when the other sixteen children
            // exist.
            id = ViewIds.custom_grid_media_view_btn_add;
            ImageView customGridMediaViewBtnAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnAdd == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_add_1;
            ImageView customGridMediaViewBtnAdd1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnAdd1 == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_add_2;
            ImageView customGridMediaViewBtnAdd2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customGridMediaViewBtnAdd2 == null) break miss;
            id = ViewIds.custom_grid_media_view_btn_add_3;
            ImageView customGridMediaViewBtnAdd3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // The twentieth and final lookup; passing it means every child of every cell has been
            // found.
            if (customGridMediaViewBtnAdd3 == null) break miss;
            // Argument order is grouped by kind, then by suffix, matching the constructor's
            // parameters exactly.
            return new LayoutCustomGridMediaViewBinding(root, customGridMediaViewCl, customGridMediaViewCl1, customGridMediaViewCl2, customGridMediaViewCl3, customGridMediaViewImvThumb, customGridMediaViewImvThumb1, customGridMediaViewImvThumb2, customGridMediaViewImvThumb3, customGridMediaViewBtnPlay, customGridMediaViewBtnPlay1, customGridMediaViewBtnPlay2, customGridMediaViewBtnPlay3, customGridMediaViewTvPlay, customGridMediaViewTvPlay1, customGridMediaViewTvPlay2, customGridMediaViewTvPlay3, customGridMediaViewBtnAdd, customGridMediaViewBtnAdd1, customGridMediaViewBtnAdd2, customGridMediaViewBtnAdd3);
        }
        // For example, if only custom_grid_media_view_btn_add_3 is missing, nineteen lookups
        // succeed and are dropped, id holds that id, and its full resource name completes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so a caller that catches only resource
        // exceptions will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
