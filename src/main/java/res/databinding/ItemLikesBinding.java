/*
 * Keeps typed handles to the views of one item_likes row. Every inflate overload ends in the
 * three-argument one, which hands the new view to bind. bind resolves the six required children by
 * id one after another and throws on the first one absent, naming it. The fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_likes, one like of a post: avatar, name, type and outcome.
 */
public final class ItemLikesBinding implements ViewProvider {
    /**
     * Root view; getView returns it, and bind fails unless the layout's root is a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CircularImageView itemLikesImvAvatar;

    @NonNull
    public final LinearLayout itemLikesLl;

    @NonNull
    public final CustomTextView itemLikesTvHeader;

    @NonNull
    public final CustomClickTextView itemLikesTvName;

    @NonNull
    public final CustomClickTextView itemLikesTvOutcome;

    @NonNull
    public final CustomClickTextView itemLikesTvType;

    public ItemLikesBinding(@NonNull RelativeLayout root, @NonNull CircularImageView itemLikesImvAvatar, @NonNull LinearLayout itemLikesLl, @NonNull CustomTextView itemLikesTvHeader, @NonNull CustomClickTextView itemLikesTvName, @NonNull CustomClickTextView itemLikesTvOutcome, @NonNull CustomClickTextView itemLikesTvType) {
        this.root = root;
        this.itemLikesImvAvatar = itemLikesImvAvatar;
        this.itemLikesLl = itemLikesLl;
        this.itemLikesTvHeader = itemLikesTvHeader;
        this.itemLikesTvName = itemLikesTvName;
        this.itemLikesTvOutcome = itemLikesTvOutcome;
        this.itemLikesTvType = itemLikesTvType;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_likes without a parent. */
    @NonNull
    public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_likes with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_likes; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand, because inflate with attach true returns the
        // parent rather than the new row that bind must receive.
        View root = inflater.inflate(LayoutRes.item_likes, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_likes; its root must be a RelativeLayout. */
    @NonNull
    public static ItemLikesBinding bind(@NonNull View rootView) {
        // A layout rooted in another view type fails this cast with ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // The labelled block lets any failed lookup jump straight to the throw below, with id
        // still set to the view that was missing.
        miss: {
            id = ViewIds.item_likes_imv_avatar;
            // Lookups search the root's descendants, not the root; a matching id on a view of
            // another class throws ClassCastException on this cast.
            CircularImageView itemLikesImvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesImvAvatar == null) break miss;
            id = ViewIds.item_likes_ll;
            LinearLayout itemLikesLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesLl == null) break miss;
            id = ViewIds.item_likes_tv_header;
            CustomTextView itemLikesTvHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesTvHeader == null) break miss;
            id = ViewIds.item_likes_tv_name;
            CustomClickTextView itemLikesTvName = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesTvName == null) break miss;
            id = ViewIds.item_likes_tv_outcome;
            CustomClickTextView itemLikesTvOutcome = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesTvOutcome == null) break miss;
            id = ViewIds.item_likes_tv_type;
            CustomClickTextView itemLikesTvType = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemLikesTvType == null) break miss;
            // Reached only if all six lookups found their view.
            return new ItemLikesBinding(root, itemLikesImvAvatar, itemLikesLl, itemLikesTvHeader, itemLikesTvName, itemLikesTvOutcome, itemLikesTvType);
        }
        // Resolves the last id tried to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
