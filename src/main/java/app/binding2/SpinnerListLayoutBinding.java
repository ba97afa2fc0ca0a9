/*
 * Binds activity_edit_media, whose root is a LinearLayout holding two labels, three RecyclerViews
 * for media, collages and people, and a room Spinner, exposed as final fields. The inflate
 * overloads all go through the three-argument form, which inflates unattached, optionally adds the
 * view to the parent and calls bind. bind also needs a layout_toolbar view that it passes to
 * na_2.b but keeps in no field. Lookups stop at the first absent id and throw a
 * NullPointerException naming it. getView returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_edit_media: the media to upload, their collages, and the room and people to tag.
 */
public final class SpinnerListLayoutBinding implements ViewProvider {
    /**
     * Root returned by getView, so it is what an activity or container shows.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomTextView editMediaLbCollages;

    @NonNull
    public final CustomTextView editMediaLbTagging;

    @NonNull
    public final RecyclerView editMediaRecyclerView;

    @NonNull
    public final RecyclerView editMediaRecyclerViewCollages;

    @NonNull
    public final RecyclerView editMediaRecyclerViewPeople;

    @NonNull
    public final Spinner editMediaSpnRoom;

    /**
     * Stores the six children and root as given; the toolbar found in bind is not among them.
     */
    public SpinnerListLayoutBinding(@NonNull LinearLayout root, @NonNull CustomTextView editMediaLbCollages, @NonNull CustomTextView editMediaLbTagging, @NonNull RecyclerView editMediaRecyclerView, @NonNull RecyclerView editMediaRecyclerViewCollages, @NonNull RecyclerView editMediaRecyclerViewPeople, @NonNull Spinner editMediaSpnRoom) {
        this.root = root;
        this.editMediaLbCollages = editMediaLbCollages;
        this.editMediaLbTagging = editMediaLbTagging;
        this.editMediaRecyclerView = editMediaRecyclerView;
        this.editMediaRecyclerViewCollages = editMediaRecyclerViewCollages;
        this.editMediaRecyclerViewPeople = editMediaRecyclerViewPeople;
        this.editMediaSpnRoom = editMediaSpnRoom;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_edit_media without a parent. */
    @NonNull
    public static SpinnerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_edit_media with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static SpinnerListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_edit_media; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SpinnerListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which bind casts to LinearLayout;
        // attaching is done on the next step only if asked.
        View root = inflater.inflate(LayoutRes.activity_edit_media, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_edit_media; its root must be a LinearLayout. */
    @NonNull
    public static SpinnerListLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Breaking out leaves id on the failed lookup and falls to the throw; e.g. if
        // edit_media_spn_room alone is missing, the toolbar and five earlier views are found and
        // the message names edit_media_spn_room.
        miss: {
            // The toolbar comes first, so a layout lacking it reports layout_toolbar before any
            // other missing view.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar is needed for bind to succeed, yet it is only passed here and not stored
            // in the binding.
            na_2.b(toolbarRoot);
            id = ViewIds.edit_media_lb_collages;
            CustomTextView editMediaLbCollages = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (editMediaLbCollages == null) break miss;
            id = ViewIds.edit_media_lb_tagging;
            CustomTextView editMediaLbTagging = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (editMediaLbTagging == null) break miss;
            id = ViewIds.edit_media_recycler_view;
            // The three RecyclerViews share one class, so swapping their ids would still cast and
            // bind, just to the wrong lists.
            RecyclerView editMediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (editMediaRecyclerView == null) break miss;
            id = ViewIds.edit_media_recycler_view_collages;
            RecyclerView editMediaRecyclerViewCollages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (editMediaRecyclerViewCollages == null) break miss;
            id = ViewIds.edit_media_recycler_view_people;
            RecyclerView editMediaRecyclerViewPeople = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (editMediaRecyclerViewPeople == null) break miss;
            id = ViewIds.edit_media_spn_room;
            Spinner editMediaSpnRoom = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (editMediaSpnRoom == null) break miss;
            // Arguments follow the constructor's parameter order, which matches the lookups apart
            // from the toolbar.
            return new SpinnerListLayoutBinding(root, editMediaLbCollages, editMediaLbTagging, editMediaRecyclerView, editMediaRecyclerViewCollages, editMediaRecyclerViewPeople, editMediaSpnRoom);
        }
        // The resource name of the last id tried becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
