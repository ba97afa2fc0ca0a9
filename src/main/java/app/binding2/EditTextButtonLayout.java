/*
 * Inflates or binds the activity_document_questions layout and holds its ConstraintLayout root
 * with an edit text, an image button and a LinearLayout. inflate builds the view tree and hands it
 * to bind. bind looks up each child by id in a fixed order and either returns a filled holder or
 * throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class EditTextButtonLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final CustomEditText textInput;
    public final CustomImageButton button;
    public final LinearLayout buttonBar;

    public EditTextButtonLayout(
        ConstraintLayout root,
        CustomEditText textInput,
        CustomImageButton button,
        LinearLayout buttonBar
    ) {
        this.root = root;
        this.textInput = textInput;
        this.button = button;
        this.buttonBar = buttonBar;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_document_questions without a parent. */
    @NonNull
    public static EditTextButtonLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_document_questions; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static EditTextButtonLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view, so the layout root is what bind receives on both paths.
        View root = inflater.inflate(LayoutRes.activity_document_questions, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_document_questions; its root must be a ConstraintLayout. */
    @NonNull
    public static EditTextButtonLayout bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a ConstraintLayout, before any child lookup
        // runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.document_question_edt_note;
            CustomEditText textInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) break miss;
            id = ViewIds.document_question_imv_logo;
            CustomImageButton button = (CustomImageButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) break miss;
            id = ViewIds.document_question_ll_quests;
            LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) break miss;
            // The toolbar is required like the other views and is checked last. It is only passed
            // to na_2.b, and nothing of it is stored.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new EditTextButtonLayout(root, textInput, button, buttonBar);
        }
        // Reached only through break miss, so id holds the failed lookup; e.g. a missing button
        // leaves document_question_imv_logo, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
