/*
 * Wraps item_sunscreen_detail, a child's row with room, name, avatar, an add control and a
 * SwipeListView of entries, as final fields reached through a ConstraintLayout root. Inflation
 * goes through one three-argument method that inflates without attaching, optionally adds the view
 * to the parent and then binds it. bind resolves five children by id and constructs the binding
 * only when every one is found; the first absent id is reported in a NullPointerException. getView
 * gives ViewProvider callers the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/**
 * Binding for item_sunscreen_detail, a child's sunscreen applications and an add button.
 */
public final class ItemSunscreenDetailBinding implements ViewProvider {
    /**
     * Returned by getView; any other field is a descendant of this view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomClickTextView itemReportTvRoom;

    @NonNull
    public final CustomClickTextView itemSunscreenDetailBtnAdd;

    @NonNull
    public final CircularImageView itemSunscreenDetailImvAvatar;

    /**
     * Despite its name, this field holds a SwipeListView, and the cast in bind needs the layout's
     * view to be one.
     */
    @NonNull
    public final SwipeListView itemSunscreenDetailRecyclerView;

    @NonNull
    public final CustomClickTextView itemSunscreenDetailTvName;

    /**
     * Constructor order is room, add, avatar, list, name, matching bind's lookup order; all six
     * are stored as given.
     */
    public ItemSunscreenDetailBinding(@NonNull ConstraintLayout root, @NonNull CustomClickTextView itemReportTvRoom, @NonNull CustomClickTextView itemSunscreenDetailBtnAdd, @NonNull CircularImageView itemSunscreenDetailImvAvatar, @NonNull SwipeListView itemSunscreenDetailRecyclerView, @NonNull CustomClickTextView itemSunscreenDetailTvName) {
        this.root = root;
        this.itemReportTvRoom = itemReportTvRoom;
        this.itemSunscreenDetailBtnAdd = itemSunscreenDetailBtnAdd;
        this.itemSunscreenDetailImvAvatar = itemSunscreenDetailImvAvatar;
        this.itemSunscreenDetailRecyclerView = itemSunscreenDetailRecyclerView;
        this.itemSunscreenDetailTvName = itemSunscreenDetailTvName;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_sunscreen_detail without a parent. */
    @NonNull
    public static ItemSunscreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_sunscreen_detail with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemSunscreenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_sunscreen_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemSunscreenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs; attaching is left
        // to the caller's flag.
        View root = inflater.inflate(LayoutRes.item_sunscreen_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_sunscreen_detail; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemSunscreenDetailBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here, before any child
        // lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Lookups run in id-name order, item_report_tv_room first, so when several views are
        // missing the exception names the earliest in this order; e.g. with both the avatar and
        // the name absent, it reports item_sunscreen_detail_imv_avatar.
        miss: {
            id = ViewIds.item_report_tv_room;
            CustomClickTextView itemReportTvRoom = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemReportTvRoom == null) break miss;
            id = ViewIds.item_sunscreen_detail_btn_add;
            CustomClickTextView itemSunscreenDetailBtnAdd = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSunscreenDetailBtnAdd == null) break miss;
            id = ViewIds.item_sunscreen_detail_imv_avatar;
            CircularImageView itemSunscreenDetailImvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemSunscreenDetailImvAvatar == null) break miss;
            id = ViewIds.item_sunscreen_detail_recycler_view;
            // A view found under this id but not a SwipeListView throws ClassCastException, not
            // the missing-view exception.
            SwipeListView itemSunscreenDetailRecyclerView = (SwipeListView) ViewBindings.findChildViewById(rootView, id);
            if (itemSunscreenDetailRecyclerView == null) break miss;
            id = ViewIds.item_sunscreen_detail_tv_name;
            CustomClickTextView itemSunscreenDetailTvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSunscreenDetailTvName == null) break miss;
            return new ItemSunscreenDetailBinding(root, itemReportTvRoom, itemSunscreenDetailBtnAdd, itemSunscreenDetailImvAvatar, itemSunscreenDetailRecyclerView, itemSunscreenDetailTvName);
        }
        // id still holds the lookup that failed, so its resource name tells which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
