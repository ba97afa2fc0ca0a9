/*
 * Holds typed references to the views of one item_dietary row, so callers use them without their
 * own id lookups. Both shorter inflate overloads funnel into the three-argument one, which
 * inflates, optionally attaches, and then hands the new view to bind. bind resolves the seven
 * required children by id in a fixed order and stops at the first missing one, throwing with its
 * resource name. Otherwise it builds the binding, whose final fields stay tied to that one view
 * tree.
 */
package res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_dietary, a child's allergies and severe medical conditions.
 */
public final class ItemDietaryBinding implements ViewProvider {
    /**
     * The inflated layout's root; getView returns this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircularImageView itemDietaryImvAvatar;

    /**
     * bind checks only that a LinearLayout with item_dietary_ll exists, not what it contains.
     */
    @NonNull
    public final LinearLayout itemDietaryLl;

    @NonNull
    public final CustomTextView itemDietaryTvAllergies;

    @NonNull
    public final CustomTextView itemDietaryTvAllergiesTitle;

    @NonNull
    public final CustomTextView itemDietaryTvName;

    @NonNull
    public final CustomTextView itemDietaryTvSevere;

    @NonNull
    public final CustomTextView itemDietaryTvSevereTitle;

    public ItemDietaryBinding(@NonNull ConstraintLayout root, @NonNull CircularImageView itemDietaryImvAvatar, @NonNull LinearLayout itemDietaryLl, @NonNull CustomTextView itemDietaryTvAllergies, @NonNull CustomTextView itemDietaryTvAllergiesTitle, @NonNull CustomTextView itemDietaryTvName, @NonNull CustomTextView itemDietaryTvSevere, @NonNull CustomTextView itemDietaryTvSevereTitle) {
        this.root = root;
        this.itemDietaryImvAvatar = itemDietaryImvAvatar;
        this.itemDietaryLl = itemDietaryLl;
        this.itemDietaryTvAllergies = itemDietaryTvAllergies;
        this.itemDietaryTvAllergiesTitle = itemDietaryTvAllergiesTitle;
        this.itemDietaryTvName = itemDietaryTvName;
        this.itemDietaryTvSevere = itemDietaryTvSevere;
        this.itemDietaryTvSevereTitle = itemDietaryTvSevereTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates item_dietary without a parent. */
    @NonNull
    public static ItemDietaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_dietary with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ItemDietaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates item_dietary; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ItemDietaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call and attaching is done by hand, because
        // inflate with attach true would return the parent, and bind needs the inflated root
        // itself.
        View root = inflater.inflate(LayoutRes.item_dietary, parent, false);
        if (attachToParent) {
            // With a null parent and attachToParent true, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_dietary; its root must be a ConstraintLayout. */
    @NonNull
    public static ItemDietaryBinding bind(@NonNull View rootView) {
        // Any other root type fails this cast with ClassCastException before a single lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the missing view; when
        // several are absent, this order decides which one is reported.
        miss: {
            id = ViewIds.item_dietary_imv_avatar;
            // findChildViewById searches below the root, not the root itself; a view with this id
            // but another class fails the cast.
            CircularImageView itemDietaryImvAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryImvAvatar == null) break miss;
            id = ViewIds.item_dietary_ll;
            LinearLayout itemDietaryLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryLl == null) break miss;
            id = ViewIds.item_dietary_tv_allergies;
            CustomTextView itemDietaryTvAllergies = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryTvAllergies == null) break miss;
            id = ViewIds.item_dietary_tv_allergies_title;
            CustomTextView itemDietaryTvAllergiesTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryTvAllergiesTitle == null) break miss;
            id = ViewIds.item_dietary_tv_name;
            CustomTextView itemDietaryTvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryTvName == null) break miss;
            id = ViewIds.item_dietary_tv_severe;
            CustomTextView itemDietaryTvSevere = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryTvSevere == null) break miss;
            id = ViewIds.item_dietary_tv_severe_title;
            CustomTextView itemDietaryTvSevereTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDietaryTvSevereTitle == null) break miss;
            // Reached only when every lookup returned a view.
            return new ItemDietaryBinding(root, itemDietaryImvAvatar, itemDietaryLl, itemDietaryTvAllergies, itemDietaryTvAllergiesTitle, itemDietaryTvName, itemDietaryTvSevere, itemDietaryTvSevereTitle);
        }
        // Turns the last id tried into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
