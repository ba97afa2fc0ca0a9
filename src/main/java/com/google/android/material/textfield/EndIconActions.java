package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * The end-icon clicks of a TextInputLayout (clear text, dropdown, password toggle) as the app's
 * merged click handler calls them. The delegates and their members are package-private in the
 * material library, so this small bridge sits in the library's package and uses only what the
 * package can reach: the delegate's text field comes from its TextInputLayout, and the dropdown
 * is shown or hidden by the delegate's own icon click.
 */
public final class EndIconActions {

    private EndIconActions() {
    }

    /** The text field of the layout the delegate belongs to, or null before one is attached. */
    public static EditText editText(Object delegate) {
        return ((EndIconDelegate) delegate).textInputLayout.getEditText();
    }

    /** Brings the end icon's checked and activated state up to date. */
    public static void refreshIconState(Object delegate) {
        ((EndIconDelegate) delegate).refreshIconState();
    }

    /** Shows the dropdown of an exposed dropdown menu, or hides it when it is showing. */
    public static void showHideDropdown(Object delegate) {
        EndIconDelegate d = (EndIconDelegate) delegate;
        View.OnClickListener listener = d.getOnIconClickListener();
        if (listener != null) {
            listener.onClick(d.endIconView);
        }
    }
}
