/*
 * Holds the views of activity_hazard_log_add: five edit texts, two RelativeLayouts, a Spinner and
 * two click texts under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * finds each child by id, requires the layout_toolbar view last, and throws naming the first id it
 * cannot find. Two getters return the click texts under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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

public final class SpinnerFormBinding implements ViewProvider {

    public final LinearLayout rootLayout;

    public final CustomEditText editText1;

    public final CustomEditText editText2;

    public final CustomEditText editText3;

    public final CustomEditText editText4;

    public final CustomEditText editText5;

    public final RelativeLayout layout1;

    public final CustomClickTextView clickText1;

    public final RelativeLayout layout2;

    public final CustomClickTextView clickText2;

    public final Spinner spinner;

    /**
     * The five edit texts share a type and are passed in numbered order, so swapping two compiles
     * and binds the wrong id to a field.
     */
    public SpinnerFormBinding(LinearLayout rootLayout, CustomEditText editText1,
        CustomEditText editText2, CustomEditText editText3, CustomEditText editText4,
        CustomEditText editText5, RelativeLayout layout1, RelativeLayout layout2, Spinner spinner,
        CustomClickTextView clickText1, CustomClickTextView clickText2) {
        this.rootLayout = rootLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.spinner = spinner;
        this.clickText1 = clickText1;
        this.clickText2 = clickText2;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates activity_hazard_log_add without a parent. */
    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_hazard_log_add; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the inflater from attaching; attachToParent true with a null
        // parent throws at addView below.
        View root = inflater.inflate(LayoutRes.activity_hazard_log_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_hazard_log_add; its root must be a LinearLayout. */
    @NonNull
    public static SpinnerFormBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails this cast before any child is searched.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step stores its id before searching; a null result exits the block with that id
        // set. Example: with hazard_log_add_spn_priority missing, the message names it and the two
        // click texts and the toolbar are never searched.
        miss: {
            id = ViewIds.hazard_log_add_edt_comment;
            // editText1 to editText5 come from the comment, date, issue, location and solution
            // edit ids, in that order.
            CustomEditText editText1 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) break miss;
            id = ViewIds.hazard_log_add_edt_date;
            CustomEditText editText2 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) break miss;
            id = ViewIds.hazard_log_add_edt_issue;
            CustomEditText editText3 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) break miss;
            id = ViewIds.hazard_log_add_edt_location;
            CustomEditText editText4 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText4 == null) break miss;
            id = ViewIds.hazard_log_add_edt_solution;
            CustomEditText editText5 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText5 == null) break miss;
            id = ViewIds.hazard_log_add_rl_media;
            // layout1 comes from hazard_log_add_rl_media and layout2 from hazard_log_add_rl_staff.
            RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) break miss;
            id = ViewIds.hazard_log_add_rl_staff;
            RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) break miss;
            id = ViewIds.hazard_log_add_spn_priority;
            // A view under this id that is not a Spinner fails the cast with ClassCastException.
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.hazard_log_add_tv_media;
            CustomClickTextView clickText1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText1 == null) break miss;
            id = ViewIds.hazard_log_add_tv_staff;
            CustomClickTextView clickText2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText2 == null) break miss;
            // The toolbar is searched last, so its absence is reported only when all ten form
            // views are present.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is required, but what na_2.b returns is dropped.
            na_2.b(toolbar);
            // Arguments follow the constructor's order; the toolbar is not passed.
            return new SpinnerFormBinding(root, editText1, editText2, editText3, editText4, editText5, layout1, layout2, spinner, clickText1, clickText2);
        }
        // getResourceName gives the package:type/entry form, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** clickText1, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTextView8() {
        // clickText1 was bound from hazard_log_add_tv_media.
        return clickText1;
    }

    /** clickText2, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTextView3() {
        // clickText2 was bound from hazard_log_add_tv_staff.
        return clickText2;
    }
}
