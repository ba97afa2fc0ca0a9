/*
 * Turns an inflated activity_add_reflection layout into final typed fields, so callers reach its
 * views without repeated lookups. The three inflate overloads all lead to the three-argument one,
 * which inflates the layout and calls bind. bind looks up each required child by id in a fixed
 * order, casts it to its field's type and passes the views to the constructor, which only stores
 * them. If a lookup finds nothing, binding stops with an exception naming that id, so this class
 * must change whenever a view in the layout is added, renamed or retyped. getView returns the
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_add_reflection: a staff reflection's title, text, note, type, media and tagged members.
 */
public final class ActivityAddReflectionBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    /**
     * Field names differ from the ids they are bound to: phoneText, emailText and nameText hold
     * the views at reflectionEdtTitle, reflectionEdtReflection and reflectionEdtNote, checkbox and
     * avatarImage hold reflection_cb_draft and reflection_imv_draft, and clickTextA and clickTextB
     * hold reflectionTvMedia and reflectionTvTagging.
     */
    @NonNull
    public final CustomEditText phoneText;

    @NonNull
    public final CustomEditText emailText;

    @NonNull
    public final CustomEditText nameText;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final CustomCheckbox checkbox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final CustomClickTextView clickTextA;

    @NonNull
    public final CustomClickTextView clickTextB;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final RelativeLayout mediaLayout;

    @NonNull
    public final RelativeLayout tagLayout;

    public ActivityAddReflectionBinding(@NonNull LinearLayout root, @NonNull CustomEditText phoneText, @NonNull CustomEditText emailText, @NonNull CustomEditText nameText, @NonNull Spinner typeSpinner, @NonNull CustomCheckbox checkbox, @NonNull ImageView avatarImage, @NonNull CustomClickTextView clickTextA, @NonNull CustomClickTextView clickTextB, @NonNull RecyclerView listRecycler, @NonNull RelativeLayout mediaLayout, @NonNull RelativeLayout tagLayout) {
        this.root = root;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.typeSpinner = typeSpinner;
        this.checkbox = checkbox;
        this.avatarImage = avatarImage;
        this.clickTextA = clickTextA;
        this.clickTextB = clickTextB;
        this.listRecycler = listRecycler;
        this.mediaLayout = mediaLayout;
        this.tagLayout = tagLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_add_reflection without a parent. */
    @NonNull
    public static ActivityAddReflectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_reflection with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityAddReflectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_add_reflection; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityAddReflectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // root, and the binding is built before the view joins the tree. When attachToParent is
        // true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.activity_add_reflection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_reflection; its root must be a LinearLayout. */
    @NonNull
    public static ActivityAddReflectionBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if the layout root is not a LinearLayout, before any
        // child is looked up.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // id is set before each lookup, and the block is left at the first null, so only the first
        // missing view in this order is reported. For example, a layout without reflectionSpnType
        // fails with that name even if views looked up after it are also missing.
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar must be present and is passed to na_2.b, but the binding keeps no field
            // for it.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.reflectionEdtTitle;
            // findChildViewById searches the descendants of rootView but not rootView itself. A
            // view that has the id but is of another class fails this cast with
            // ClassCastException, not with the missing-view exception.
            CustomEditText phoneText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) break miss;
            id = ViewIds.reflectionEdtReflection;
            CustomEditText emailText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) break miss;
            id = ViewIds.reflectionEdtNote;
            CustomEditText nameText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break miss;
            id = ViewIds.reflectionSpnType;
            Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) break miss;
            id = ViewIds.reflection_cb_draft;
            CustomCheckbox checkbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) break miss;
            id = ViewIds.reflection_imv_draft;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break miss;
            id = ViewIds.reflectionTvMedia;
            CustomClickTextView clickTextA = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextA == null) break miss;
            id = ViewIds.reflectionTvTagging;
            CustomClickTextView clickTextB = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickTextB == null) break miss;
            id = ViewIds.reflectionRvMembers;
            RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) break miss;
            id = ViewIds.reflectionRlMedia;
            RelativeLayout mediaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaLayout == null) break miss;
            id = ViewIds.reflection_rl_tagging;
            RelativeLayout tagLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) break miss;
            return new ActivityAddReflectionBinding(root, phoneText, emailText, nameText, typeSpinner, checkbox, avatarImage, clickTextA, clickTextB, listRecycler, mediaLayout, tagLayout);
        }
        // getResourceName returns the full name in the form package:type/entry. It throws
        // Resources.NotFoundException instead if id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
