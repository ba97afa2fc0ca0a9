/*
 * Finds the views of the activity_push_notification layout: a message input, two inner layouts, a
 * click text and two labels, one of them the title. inflate builds the tree and hands the root to
 * bind; bind looks up each child by id and throws a NullPointerException naming the first absent
 * one. The toolbar is checked first here and passed on, but not kept. getTvTitle exposes
 * secondLabel under another name.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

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

public final class RelativeFormBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final RelativeLayout secondLayout;
    public final CustomEditText input;
    public final RelativeLayout thirdLayout;
    public final CustomClickTextView clickText;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;

    /**
     * The parameter order differs from bind's lookup order: secondLayout comes before input,
     * though bind finds input first. firstLabel and secondLabel share a type, so swapping them
     * compiles.
     */
    public RelativeFormBinding(
            RelativeLayout rootLayout,
            RelativeLayout secondLayout,
            CustomEditText input,
            RelativeLayout thirdLayout,
            CustomClickTextView clickText,
            CustomTextView firstLabel,
            CustomTextView secondLabel) {
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
        this.input = input;
        this.thirdLayout = thirdLayout;
        this.clickText = clickText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override public View getView() {
        return rootLayout;
    }

    /** Inflates activity_push_notification without a parent. */
    @NonNull
    public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_push_notification; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RelativeFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflated root as the return value; addView below then attaches it
        // if asked.
        View root = inflater.inflate(LayoutRes.activity_push_notification, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_push_notification; its root must be a RelativeLayout. */
    @NonNull
    public static RelativeFormBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout throws ClassCastException before any lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed lookup breaks out with id still naming the id it searched for; only then do
        // the lines after the block run. Because layout_toolbar sorts first, a layout lacking both
        // the toolbar and push_edt_msg reports layout_toolbar.
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar goes to na_2.b, and any result is dropped.
            na_2.b(toolbar);
            id = ViewIds.push_edt_msg;
            CustomEditText input = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) break miss;
            id = ViewIds.push_ll_bottom;
            // push_ll_bottom becomes secondLayout, and push_rl_for below becomes thirdLayout.
            RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) break miss;
            id = ViewIds.push_rl_for;
            RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) break miss;
            id = ViewIds.push_tv_for;
            CustomClickTextView clickText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText == null) break miss;
            id = ViewIds.push_tv_msg_count;
            CustomTextView firstLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) break miss;
            // tv_title is found last and becomes secondLabel, the view getTvTitle returns.
            id = ViewIds.tv_title;
            CustomTextView secondLabel = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) break miss;
            return new RelativeFormBinding(root, secondLayout, input, thirdLayout, clickText, firstLabel, secondLabel);
        }
        // The name has the package:type/entry form, so a missing push_tv_for gives a message
        // ending with ':id/push_tv_for'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** secondLabel, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvTitle() {
        // Same instance as secondLabel; nothing is looked up.
        return secondLabel;
    }
}
