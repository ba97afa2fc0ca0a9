/*
 * Inflates activity_staff_add_document and binds four radio buttons, their group, two edit fields,
 * a media layout and a clickable media text into final fields under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind checks the toolbar first and then nine stored views in a
 * fixed order, throwing a NullPointerException that names the first id absent. The getters return
 * these same field objects under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class RadioFormBinding implements ViewProvider {
        public final ConstraintLayout root;
        public final RadioButton optionOne;
        public final RadioButton optionTwo;
        public final RadioButton optionThree;
        public final RadioButton optionFour;
        /**
         * Holds the RadioGroup from rgp_type; the four buttons are bound separately, so a caller
         * can read the checked button through the group or through each button.
         */
        public final RadioGroup optionGroup;
        public final CustomEditText inputA;
        public final CustomEditText inputB;
        public final RelativeLayout extraLayout;
        /**
         * The media text from staff_add_document_tv_media is reachable only through this field; no
         * getter returns it.
         */
        public final CustomClickTextView linkText;

        public RadioFormBinding(ConstraintLayout root,
                        RadioButton optionOne,
                        RadioButton optionTwo,
                        RadioButton optionThree,
                        RadioButton optionFour,
                        RadioGroup optionGroup,
                        CustomEditText inputA,
                        CustomEditText inputB,
                        RelativeLayout extraLayout,
                        CustomClickTextView linkText) {
                this.root = root;
                this.optionOne = optionOne;
                this.optionTwo = optionTwo;
                this.optionThree = optionThree;
                this.optionFour = optionFour;
                this.optionGroup = optionGroup;
                this.inputA = inputA;
                this.inputB = inputB;
                this.extraLayout = extraLayout;
                this.linkText = linkText;
        }

        @Override
        public View getView() {
                return root;
        }

    /** optionOne, under the name the callers use. */
    @NonNull
    public RadioButton getRbnEmployment() {
        return optionOne;
    }

    /** optionTwo, under the name the callers use. */
    @NonNull
    public RadioButton getRbnFilterOther() {
        return optionTwo;
    }

    /** optionThree, under the name the callers use. */
    @NonNull
    public RadioButton getRbnQualifications() {
        return optionThree;
    }

    /** optionFour, under the name the callers use. */
    @NonNull
    public RadioButton getRbnTrainingCoursesPrograms() {
        return optionFour;
    }

    /** optionGroup, under the name the callers use. */
    @NonNull
    public RadioGroup getRgpType() {
        return optionGroup;
    }

    /** inputA, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffAddDocumentItemEdtDes() {
        return inputA;
    }

    /** inputB, under the name the callers use. */
    @NonNull
    public CustomEditText getStaffAddDocumentItemEdtTitle() {
        return inputB;
    }

    /** extraLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getStaffAddDocumentRlMedia() {
        return extraLayout;
    }

    /** Inflates activity_staff_add_document without a parent. */
    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_staff_add_document; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root; a non-null parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(LayoutRes.activity_staff_add_document, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_staff_add_document; its root must be a ConstraintLayout. */
    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a ConstraintLayout throws a ClassCastException before
        // any child lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A failed null check breaks to the throw below with id still holding that lookup, and
        // later ids are not tried. For example, if rbn_qualifications is missing, the toolbar and
        // the first two buttons pass and the message names rbn_qualifications.
        miss: {
            // The toolbar comes first here, so when it and any other view are both missing, the
            // message names layout_toolbar; it is not stored.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.rbn_employment;
            RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) break miss;
            id = ViewIds.rbn_filter_other;
            RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) break miss;
            id = ViewIds.rbn_qualifications;
            RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) break miss;
            id = ViewIds.rbn_training_courses_programs;
            RadioButton optionFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (optionFour == null) break miss;
            id = ViewIds.rgp_type;
            // Each radio button is required on its own as well as the group, so the layout must
            // carry all four buttons and the group.
            RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) break miss;
            id = ViewIds.staff_add_document_item_edt_des;
            CustomEditText inputA = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputA == null) break miss;
            id = ViewIds.staff_add_document_item_edt_title;
            CustomEditText inputB = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputB == null) break miss;
            id = ViewIds.staff_add_document_rl_media;
            RelativeLayout extraLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) break miss;
            id = ViewIds.staff_add_document_tv_media;
            CustomClickTextView linkText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) break miss;
            return new RadioFormBinding(root, optionOne, optionTwo, optionThree, optionFour, optionGroup, inputA, inputB, extraLayout, linkText);
        }
        // getResourceName turns the numeric id back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
