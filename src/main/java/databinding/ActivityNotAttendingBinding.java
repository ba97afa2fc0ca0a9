/*
 * Gives callers typed references to the non-attendance screen's views so they need no lookups of
 * their own. The three-argument inflate is the one path that builds a view tree. The shorter
 * overloads pass null or false into it. Every path ends in bind, which finds each required child
 * by id in a fixed order, throws naming the first one absent, and otherwise hands them all to the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_not_attending: the child, room and dates of a non-attendance, a comment and a signature.
 */
public final class ActivityNotAttendingBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    /**
     * Found by not_attendance_tv_date.
     */
    @NonNull
    public final CustomTextView labelText;

    /**
     * Found by not_attendance_spn_child; spinnerB below is found by not_attendance_spn_room.
     */
    @NonNull
    public final Spinner spinnerA;

    @NonNull
    public final Spinner spinnerB;

    @NonNull
    public final CustomEditText inputField;

    @NonNull
    public final SignatureView signatureView;

    /**
     * Stores the references as given without checking them, so only bind guarantees that none is
     * null and that all come from one view tree.
     */
    public ActivityNotAttendingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull CustomTextView labelText, @NonNull Spinner spinnerA, @NonNull Spinner spinnerB, @NonNull CustomEditText inputField, @NonNull SignatureView signatureView) {
        this.root = root;
        this.container = container;
        this.labelText = labelText;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.inputField = inputField;
        this.signatureView = signatureView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** labelText, under the name input. */
    @NonNull
    public CustomTextView getInput() {
        return labelText;
    }

    /** Inflates activity_not_attending without a parent. */
    @NonNull
    public static ActivityNotAttendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_not_attending with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityNotAttendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_not_attending; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityNotAttendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the parent rather than the new view when it attaches, so
        // attaching is always off here and root stays the inflated layout; it is then added by
        // hand. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.activity_not_attending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_not_attending; its root must be a LinearLayout. */
    @NonNull
    public static ActivityNotAttendingBinding bind(@NonNull View rootView) {
        // Casting first means a layout whose top view is not a LinearLayout fails with
        // ClassCastException before any lookup.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            // ViewBindings.findChildViewById searches the children's subtrees and never matches
            // rootView itself; the toolbar must exist even though no field keeps it.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar is only handed to na_2.b; nothing from this call is stored.
            na_2.b(toolbarRoot);
            id = ViewIds.not_attendance_ll_date;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break miss;
            id = ViewIds.not_attendance_tv_date;
            CustomTextView labelText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break miss;
            id = ViewIds.not_attendance_spn_child;
            Spinner spinnerA = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) break miss;
            id = ViewIds.not_attendance_spn_room;
            Spinner spinnerB = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) break miss;
            id = ViewIds.not_attendance_edt_comment;
            CustomEditText inputField = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) break miss;
            id = ViewIds.not_attendance_signature_view;
            SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) break miss;
            // Reached only when all seven lookups found a view; a view of the wrong class under a
            // looked-up id fails earlier with ClassCastException at its cast.
            return new ActivityNotAttendingBinding(root, container, labelText, spinnerA, spinnerB, inputField, signatureView);
        }
        // For example, if the signature view is absent, the six lookups before it succeed and id
        // still holds not_attendance_signature_view at the break. The message then ends with that
        // id's full resource name in the package:type/entry form getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
