package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * A panel with a title, an action text and a nested dialog binding, rooted in a ConstraintLayout.
 */
public final class ConstraintPanelBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomClickTextView actionText;
    public final CustomTextView titleText;
    /**
     * A nested binding whose views are reached through this field, not copied here.
     */
    public final DialogBinding contentBinding;

    public ConstraintPanelBinding(ConstraintLayout root,
            CustomClickTextView actionText,
            CustomTextView titleText,
            DialogBinding contentBinding) {
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getView() {
        return root;
    }

    /** The check-in / check-out button, under the name the centre check-in screen reads. */
    public CustomClickTextView getCentreCheckInBtnSubmit() {
        return actionText;
    }

    /** The "or" text between the two ways of checking in. */
    public CustomTextView getCentreCheckInOr() {
        return titleText;
    }

    /** The responsible-person sign-in block (layout_centre_check_in). */
    public DialogBinding getLayoutCheckIn() {
        return contentBinding;
    }

    /** Inflates fragment_center_check_in (the centre check-in screen). */
    public static ConstraintPanelBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(LayoutRes.fragment_center_check_in, null, false));
    }

    /** Binds a view inflated from fragment_center_check_in; its root must be a ConstraintLayout. */
    public static ConstraintPanelBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.centre_check_in_btn_submit;
            CustomClickTextView actionText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break miss;
            id = ViewIds.centre_check_in_or;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.layout_check_in;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break miss;
            return new ConstraintPanelBinding((ConstraintLayout) rootView, actionText, titleText, DialogBinding.bind(content));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
