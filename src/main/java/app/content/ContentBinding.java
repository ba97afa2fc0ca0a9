package app.content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.material.textview.MaterialTextView;

/**
 * One binding class for three small layouts, told apart by kind: 0 the centre row of the switch
 * list (item_select_centre_to_switch), 1 the terms row of the login screen (layout_term), 2 the
 * header of the shop's drawer (item_header_navigation_drawer_shop). Fields a kind does not use
 * stay null.
 */
public final class ContentBinding implements ViewProvider {
    public final int kind;

    /** The layout's top view. */
    public final View root;

    /** Kind 0: the radio button that marks the chosen centre. */
    public final View checkButton;

    /** Kind 0: the centre name; kind 1: the terms text; kind 2: the header title. */
    public final View titleText;

    /** Kind 0: the staff name. */
    public final View subtitleText;

    /** Kind 1: the clickable terms row (the layout's root). */
    public final View termContainer;

    /** Kind 0: a centre row. */
    public ContentBinding(RelativeLayout root, RadioButton checkButton, TextView centreName, TextView staffName) {
        this.kind = 0;
        this.root = root;
        this.checkButton = checkButton;
        this.titleText = centreName;
        this.subtitleText = staffName;
        this.termContainer = null;
    }

    /** Kind 1: the terms row, whose root is the clickable container. */
    public ContentBinding(LinearLayout termContainer, TextView termText) {
        this.kind = 1;
        this.root = termContainer;
        this.termContainer = termContainer;
        this.titleText = termText;
        this.checkButton = null;
        this.subtitleText = null;
    }

    /** Kind given by the caller (2 for the shop header): a title in a ConstraintLayout root. */
    public ContentBinding(int kind, MaterialTextView title, ConstraintLayout root) {
        this.kind = kind;
        this.root = root;
        this.titleText = title;
        this.checkButton = null;
        this.subtitleText = null;
        this.termContainer = null;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Binds the terms row (layout_term, kind 1); its root must be a LinearLayout. */
    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        int id = ViewIds.login_tv_term;
        TextView termText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (termText != null) {
            return new ContentBinding((LinearLayout) rootView, termText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
