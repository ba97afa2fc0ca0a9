/*
 * Inflates layout_message_view and binds an image button, an edit field, an info button, an
 * avatar, three images, three linear layouts, six clickable texts and three plain views into final
 * fields under a LinearLayout root. Both inflate overloads end in bind. bind looks up nineteen ids
 * in a fixed order, with no toolbar among them, and throws a NullPointerException naming the first
 * one missing. getImvMore returns image3 under another name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

public final class ToolbarFormBinding implements ViewProvider {
        public final LinearLayout root;
        public final ImageButton menuButton;
        public final CustomEditText searchInput;
        public final CustomImageButton filterButton;
        public final CircularImageView avatarView;
        public final ImageView image1;
        public final ImageView image2;
        public final ImageView image3;
        public final LinearLayout layout1;
        public final LinearLayout layout2;
        public final LinearLayout layout3;
        public final CustomClickTextView action1;
        public final CustomClickTextView action2;
        public final CustomClickTextView action3;
        public final CustomClickTextView action4;
        public final CustomClickTextView action5;
        public final CustomClickTextView action6;
        public final View divider1;
        public final View divider2;
        public final View divider3;

        /**
         * Takes twenty views in the order that bind passes them; it checks nothing, so views
         * supplied by hand skip the presence checks that bind makes.
         */
        public ToolbarFormBinding(LinearLayout root,
                        ImageButton menuButton,
                        CustomEditText searchInput,
                        CustomImageButton filterButton,
                        CircularImageView avatarView,
                        ImageView image1,
                        ImageView image2,
                        ImageView image3,
                        LinearLayout layout1,
                        LinearLayout layout2,
                        LinearLayout layout3,
                        CustomClickTextView action1,
                        CustomClickTextView action2,
                        CustomClickTextView action3,
                        CustomClickTextView action4,
                        CustomClickTextView action5,
                        CustomClickTextView action6,
                        View divider1,
                        View divider2,
                        View divider3) {
                this.root = root;
                this.menuButton = menuButton;
                this.searchInput = searchInput;
                this.filterButton = filterButton;
                this.avatarView = avatarView;
                this.image1 = image1;
                this.image2 = image2;
                this.image3 = image3;
                this.layout1 = layout1;
                this.layout2 = layout2;
                this.layout3 = layout3;
                this.action1 = action1;
                this.action2 = action2;
                this.action3 = action3;
                this.action4 = action4;
                this.action5 = action5;
                this.action6 = action6;
                this.divider1 = divider1;
                this.divider2 = divider2;
                this.divider3 = divider3;
        }

        @Override
        public View getView() {
                return root;
        }

    /** Inflates layout_message_view without a parent. */
    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_message_view; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root; a non-null parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(LayoutRes.layout_message_view, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here, before bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_message_view; its root must be a LinearLayout. */
    @NonNull
    public static ToolbarFormBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a LinearLayout throws a ClassCastException before any
        // child lookup.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed null check breaks to the throw below with id still holding that lookup, and
        // later ids are not tried. For example, if view_message_imv_options is missing, the five
        // lookups before it pass and the message names that id.
        miss: {
            // The first two ids are btn_submit and edt_comment, without the view_message_ prefix
            // that the other ids use; the layout must still contain both.
            id = ViewIds.btn_submit;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break miss;
            id = ViewIds.edt_comment;
            CustomEditText searchInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break miss;
            id = ViewIds.view_message_btn_info;
            CustomImageButton filterButton = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) break miss;
            id = ViewIds.view_message_imv_avatar;
            CircularImageView avatarView = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) break miss;
            id = ViewIds.view_message_imv_new;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) break miss;
            id = ViewIds.view_message_imv_options;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) break miss;
            id = ViewIds.view_message_imv_pinned;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) break miss;
            id = ViewIds.view_message_ll_comments;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) break miss;
            id = ViewIds.view_message_ll_media;
            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) break miss;
            id = ViewIds.view_message_ll_msg;
            LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) break miss;
            id = ViewIds.view_message_tv_comment;
            // All six texts must be CustomClickTextView; a plain text view under any of these ids
            // fails its cast with a ClassCastException.
            CustomClickTextView action1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action1 == null) break miss;
            id = ViewIds.view_message_tv_likes;
            CustomClickTextView action2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action2 == null) break miss;
            id = ViewIds.view_message_tv_read;
            CustomClickTextView action3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action3 == null) break miss;
            id = ViewIds.view_message_tv_tag;
            CustomClickTextView action4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action4 == null) break miss;
            id = ViewIds.view_message_txt_time;
            CustomClickTextView action5 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action5 == null) break miss;
            id = ViewIds.view_message_txt_username;
            CustomClickTextView action6 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (action6 == null) break miss;
            // These three are kept as plain View, so any view class passes and only their absence
            // fails.
            id = ViewIds.view_message_v_empty;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) break miss;
            id = ViewIds.view_message_v_empty1;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break miss;
            id = ViewIds.view_message_v_tablet;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) break miss;
            // Arguments follow the constructor's parameter order exactly; swapping two views of
            // the same type would still compile but would fill the wrong fields.
            return new ToolbarFormBinding(root, menuButton, searchInput, filterButton, avatarView, image1, image2, image3, layout1, layout2, layout3, action1, action2, action3, action4, action5, action6, divider1, divider2, divider3);
        }
        // getResourceName turns the numeric id back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** image3, under the name its host gives it. */
    @NonNull
    public ImageView getImvMore() {
        // The same object as image3, bound from view_message_imv_pinned.
        return image3;
    }
}
