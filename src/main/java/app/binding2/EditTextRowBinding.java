/*
 * Turns the add-private-note layout into a binding: inflate creates the view tree and always hands
 * it to bind, which finds the text input, a RelativeLayout row, a clickable text and the toolbar
 * by id. Any missing child stops the bind with a NullPointerException that carries that child's
 * resource name. The toolbar is required and passed to na_2.b, but no reference to it is kept, so
 * callers reach only the root, the three stored widgets and their alias getters.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class EditTextRowBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomEditText inputText;
    public final RelativeLayout rowLayout;
    public final CustomClickTextView actionText;

    public EditTextRowBinding(RelativeLayout root, CustomEditText inputText, RelativeLayout rowLayout, CustomClickTextView actionText) {
        this.root = root;
        this.inputText = inputText;
        this.rowLayout = rowLayout;
        this.actionText = actionText;
    }

    @Override
    public final View getView() { return root; }

    /** inputText, under the name the callers use. */
    @NonNull
    public CustomEditText getAddPrivateNoteEdtText() {
        return inputText;
    }

    /** Inflates activity_add_private_note without a parent. */
    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_private_note; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static EditTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the parent only supplies layout params; attaching is done
        // by hand afterwards, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.activity_add_private_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_private_note; its root must be a RelativeLayout. */
    @NonNull
    public static EditTextRowBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException without searching for children.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a complete
        // set of views reaches the return.
        miss: {
            id = ViewIds.add_private_note_edt_text;
            CustomEditText inputText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) break miss;
            id = ViewIds.add_private_note_ll_media;
            RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) break miss;
            id = ViewIds.add_private_note_tv_pic;
            CustomClickTextView actionText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break miss;
            // The toolbar is checked last, so when the row layout and the toolbar are both
            // missing, the message names the row layout, the first failure in order.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // Only called for its effect; whatever it returns is not kept and the binding has no
            // toolbar field.
            na_2.b(toolbar);
            return new EditTextRowBinding(root, inputText, rowLayout, actionText);
        }
        // getResourceName gives the id's full name in package:type/entry form, so the message
        // identifies the missing view, e.g. the text input when add_private_note_edt_text is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** actionText, under the name the callers use. */
    @NonNull
    public CustomClickTextView getMediaCountText() {
        return actionText;
    }
}
