/*
 * Inflates and binds the reflection discussion layout: a LinearLayout root with back and more
 * buttons, a comment input, an avatar, a swipe refresh around a comments RecyclerView, and name,
 * email, phone, status and count texts. bind looks up twelve ids in a fixed order and keeps eleven
 * of them; the toolbar is only passed to na_2.b. Field names do not all follow the ids, so check
 * the lookup in bind before wiring a field to a screen element. Several getters return the same
 * fields as the public members under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ProfileBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final ImageButton moreButton;
    /**
     * Holds the view found by edt_write_comment, also returned by getWriteCommentInput.
     */
    public final CustomEditText searchInput;
    public final CircularImageView avatarView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Holds the view found by tv_name.
     */
    public final CustomClickTextView nameText;
    public final CustomClickTextView emailText;
    public final CustomClickTextView phoneText;
    /**
     * Holds the view found by tv_status.
     */
    public final CustomTextView statusText;
    /**
     * Holds the view found by txt_children_count.
     */
    public final CustomTextView countText;

    /**
     * Arguments are positional and the email and phone texts come before status and count, unlike
     * the lookup order in bind; swapping two arguments of the same type still compiles but wires
     * the wrong views.
     */
    public ProfileBinding(LinearLayout root, ImageButton backButton, ImageButton moreButton, CustomEditText searchInput, CircularImageView avatarView,
                   SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, CustomClickTextView nameText, CustomClickTextView emailText,
                   CustomClickTextView phoneText, CustomTextView statusText, CustomTextView countText) {
        this.root = root;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.searchInput = searchInput;
        this.avatarView = avatarView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.countText = countText;
    }

    @Override
    public final View getView() { return root; }

    /** searchInput, under the name the callers use. */
    @NonNull
    public CustomEditText getWriteCommentInput() {
        return searchInput;
    }

    /** Inflates activity_reflection_discussion without a parent. */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_reflection_discussion; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.activity_reflection_discussion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_reflection_discussion; its root must be a LinearLayout. */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // Lookups run in this order and the first null breaks to the throw, so with btn_back
            // present and btn_more missing the message names btn_more.
            id = ViewIds.btn_back;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break miss;
            id = ViewIds.btn_more;
            ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) break miss;
            id = ViewIds.edt_write_comment;
            CustomEditText searchInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break miss;
            id = ViewIds.imv_avatar;
            CircularImageView avatarView = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist but is only passed to na_2.b; no field keeps it.
            na_2.b(toolbar);
            id = ViewIds.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            id = ViewIds.rv_comments;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            // From here the text lookups go tv_name, tv_status, txt_children_count, txt_email,
            // txt_phone, which is also the order in which missing ones are reported.
            id = ViewIds.tv_name;
            CustomClickTextView nameText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break miss;
            id = ViewIds.tv_status;
            CustomTextView statusText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break miss;
            id = ViewIds.txt_children_count;
            CustomTextView countText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) break miss;
            id = ViewIds.txt_email;
            CustomClickTextView emailText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) break miss;
            id = ViewIds.txt_phone;
            CustomClickTextView phoneText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) break miss;
            // Values are passed in constructor order, not lookup order, which is why email and
            // phone appear before status and count.
            return new ProfileBinding(root, backButton, moreButton, searchInput, avatarView, refreshLayout, recyclerView, nameText, emailText, phoneText, statusText, countText);
        }
        // Reached only through a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** refreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getSwipeRefresh() {
        // Returns the same SwipeRefreshLayout as refreshLayout.
        return refreshLayout;
    }

    /** backButton, under the name its host gives it. */
    @NonNull
    public ImageButton getBtnBack() {
        return backButton;
    }

    /** avatarView, under the name its host gives it. */
    @NonNull
    public CircularImageView getImvAvatar() {
        return avatarView;
    }

    /** nameText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getTvName() {
        return nameText;
    }

    /** phoneText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getTxtPhone() {
        return phoneText;
    }

    /** statusText, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvStatus() {
        return statusText;
    }
}
