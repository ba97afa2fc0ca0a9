/*
 * Inflates or binds the activity_add_staff_diary layout and holds its LinearLayout root with an
 * image button, an image, a RelativeLayout, a list, a spinner, three text views and four edit
 * texts. inflate builds the tree and passes it to bind, which looks up thirteen children by id,
 * starting with the toolbar. bind either returns a filled holder or throws a NullPointerException
 * naming the first id it could not find. The toolbar is required but is only handed to na_2.b.
 * Getters expose the edit and text fields under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ProfileFormLayout implements ViewProvider {
    public final LinearLayout root;
    public final CustomImageButton buttonImage;
    public final RectangleImageView image;
    /**
     * Named layoutB though there is no layoutA; bind fills it from staff_diary_add_ll_media.
     */
    public final RelativeLayout layoutB;
    public final RecyclerView recycler;
    public final Spinner spinner;
    /**
     * The tv_ prefix in an id does not fix the type here: tv_disclaimer, tv_media and tv_staff
     * give text views (textA, textB, textC), while tv_end_time, tv_note, tv_start_time and
     * tv_title give edit texts.
     */
    public final CustomTextView textA;
    public final CustomEditText editA;
    public final CustomTextView textB;
    public final CustomEditText editB;
    public final CustomTextView textC;
    public final CustomEditText editC;
    public final CustomEditText editD;

    public ProfileFormLayout(
        LinearLayout root,
        CustomImageButton buttonImage,
        RectangleImageView image,
        RelativeLayout layoutB,
        RecyclerView recycler,
        Spinner spinner,
        CustomTextView textA,
        CustomEditText editA,
        CustomTextView textB,
        CustomEditText editB,
        CustomTextView textC,
        CustomEditText editC,
        CustomEditText editD
    ) {
        this.root = root;
        this.buttonImage = buttonImage;
        this.image = image;
        this.layoutB = layoutB;
        this.recycler = recycler;
        this.spinner = spinner;
        this.textA = textA;
        this.editA = editA;
        this.textB = textB;
        this.editB = editB;
        this.textC = textC;
        this.editC = editC;
        this.editD = editD;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** editD, under the name the callers use. */
    @NonNull
    public CustomEditText getEditTitle() {
        return editD;
    }

    /** editC, under the name the callers use. */
    @NonNull
    public CustomEditText getEditStartTime() {
        return editC;
    }

    /** editA, under the name the callers use. */
    @NonNull
    public CustomEditText getEditEndTime() {
        // editA comes from staff_diary_add_tv_end_time and editC from
        // staff_diary_add_tv_start_time. The letters follow lookup order, not the order of the
        // fields on the form.
        return editA;
    }

    /** editB, under the name the callers use. */
    @NonNull
    public CustomEditText getEditNote() {
        return editB;
    }

    /** textC, under the name the callers use. */
    @NonNull
    public CustomTextView getTvStaff() {
        return textC;
    }

    /** textA, under the name the callers use. */
    @NonNull
    public CustomTextView getDisclaimerText() {
        return textA;
    }

    /** textB, under the name the callers use. */
    @NonNull
    public CustomTextView getMediaText() {
        return textB;
    }

    /** Inflates activity_add_staff_diary without a parent. */
    @NonNull
    public static ProfileFormLayout inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_staff_diary; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ProfileFormLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout root that bind expects.
        // Attachment, when asked for, is done by addView and needs a non-null parent.
        View root = inflater.inflate(LayoutRes.activity_add_staff_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_staff_diary; its root must be a LinearLayout. */
    @NonNull
    public static ProfileFormLayout bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // The toolbar is looked up first, so a layout lacking it fails on layout_toolbar
            // before any staff_diary_add view is checked.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is passed to na_2.b and is not stored.
            na_2.b(toolbar);
            id = ViewIds.staff_diary_add_btn_clear_media;
            CustomImageButton buttonImage = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonImage == null) break miss;
            id = ViewIds.staff_diary_add_imv_media;
            RectangleImageView image = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) break miss;
            id = ViewIds.staff_diary_add_ll_media;
            RelativeLayout layoutB = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) break miss;
            id = ViewIds.staff_diary_add_rv_staff;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break miss;
            id = ViewIds.staff_diary_add_spn_type;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.staff_diary_add_tv_disclaimer;
            CustomTextView textA = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textA == null) break miss;
            id = ViewIds.staff_diary_add_tv_end_time;
            CustomEditText editA = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editA == null) break miss;
            id = ViewIds.staff_diary_add_tv_media;
            CustomTextView textB = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textB == null) break miss;
            id = ViewIds.staff_diary_add_tv_note;
            CustomEditText editB = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editB == null) break miss;
            id = ViewIds.staff_diary_add_tv_staff;
            CustomTextView textC = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textC == null) break miss;
            id = ViewIds.staff_diary_add_tv_start_time;
            CustomEditText editC = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editC == null) break miss;
            id = ViewIds.staff_diary_add_tv_title;
            CustomEditText editD = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editD == null) break miss;
            // Constructor order matches lookup order minus the toolbar, so each view lands in the
            // field at the same position.
            return new ProfileFormLayout(root, buttonImage, image, layoutB, recycler, spinner, textA, editA, textB, editB, textC, editC, editD);
        }
        // Reached only by break. For example, a missing spinner leaves id at
        // staff_diary_add_spn_type, whose resource name ends the message, and the remaining seven
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
