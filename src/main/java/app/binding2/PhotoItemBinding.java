/*
 * Binds the activity_contact layout into one holder. inflate() inflates it unattached, optionally
 * adds it to a parent, and passes the root to bind(). bind() looks up each child by id and hands
 * them to the constructor. The field names do not match their ids, so each field comment below
 * gives the id it is filled from. Every child, including the unstored toolbar, must be present, or
 * binding throws with the absent id's name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class PhotoItemBinding implements ViewProvider {
    /**
     * Filled from contact_ll_website.
     */
    @NonNull
    public final LinearLayout footer;

    /**
     * Filled from contact_tv_address; getTvAddress returns it.
     */
    @NonNull
    public final CustomTextView title;

    /**
     * Filled from contact_tv_centre; getTvCentre returns it.
     */
    @NonNull
    public final CustomTextView subtitle;

    /**
     * Filled from contact_tv_facebook.
     */
    @NonNull
    public final CustomTextView date;

    /**
     * Filled from contact_tv_mail.
     */
    @NonNull
    public final CustomTextView author;

    /**
     * Filled from contact_tv_phone.
     */
    @NonNull
    public final CustomTextView status;

    /**
     * Filled from contact_tv_time.
     */
    @NonNull
    public final CustomTextView count;

    /**
     * Filled from contact_tv_website.
     */
    @NonNull
    public final CustomTextView note;

    @NonNull
    public final RelativeLayout root;

    /**
     * Filled from contact_ll_facebook.
     */
    @NonNull
    public final LinearLayout infoRow;

    /**
     * Filled from contact_imv_acecqa, the first id bind checks.
     */
    @NonNull
    public final ImageView thumbnail;

    /**
     * Filled from contact_imv_logo, the only RectangleImageView bound.
     */
    @NonNull
    public final RectangleImageView photo;

    public PhotoItemBinding(@NonNull RelativeLayout root,
                             @NonNull ImageView thumbnail,
                             @NonNull RectangleImageView photo,
                             @NonNull LinearLayout infoRow,
                             @NonNull LinearLayout footer,
                             @NonNull CustomTextView title,
                             @NonNull CustomTextView subtitle,
                             @NonNull CustomTextView date,
                             @NonNull CustomTextView author,
                             @NonNull CustomTextView status,
                             @NonNull CustomTextView count,
                             @NonNull CustomTextView note) {
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.status = status;
        this.count = count;
        this.note = note;
        this.root = root;
        this.infoRow = infoRow;
        this.thumbnail = thumbnail;
        this.photo = photo;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** title, under the name the callers use. */
    @NonNull
    public CustomTextView getTvAddress() {
        return title;
    }

    /** subtitle, under the name the callers use. */
    @NonNull
    public CustomTextView getTvCentre() {
        return subtitle;
    }

    /** Inflates activity_contact without a parent. */
    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_contact; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_contact, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_contact; its root must be a RelativeLayout. */
    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a RelativeLayout throws ClassCastException before
        // any child lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Any lookup that returns null breaks out of this block to the throw below; only the final
        // return skips it.
        miss: {
            id = ViewIds.contact_imv_acecqa;
            // A view of another class under this id makes the cast throw ClassCastException rather
            // than the missing-view exception.
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) break miss;
            id = ViewIds.contact_imv_logo;
            RectangleImageView photo = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo == null) break miss;
            id = ViewIds.contact_ll_facebook;
            LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) break miss;
            id = ViewIds.contact_ll_website;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break miss;
            id = ViewIds.contact_tv_address;
            CustomTextView title = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break miss;
            id = ViewIds.contact_tv_centre;
            CustomTextView subtitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break miss;
            id = ViewIds.contact_tv_facebook;
            CustomTextView date = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) break miss;
            id = ViewIds.contact_tv_mail;
            CustomTextView author = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (author == null) break miss;
            id = ViewIds.contact_tv_phone;
            CustomTextView status = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) break miss;
            id = ViewIds.contact_tv_time;
            CustomTextView count = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) break miss;
            id = ViewIds.contact_tv_website;
            CustomTextView note = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) break miss;
            // The toolbar is checked last and only passed to na_2.b; it is not stored.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            // The arguments follow the constructor's order, which differs from the field
            // declaration order.
            return new PhotoItemBinding(root, thumbnail, photo, infoRow, footer, title, subtitle, date, author, status, count, note);
        }
        // The exception names the last id tried, that is, the first one found absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
