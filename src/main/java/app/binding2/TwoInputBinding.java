package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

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

/**
 * Holds a root layout and two text inputs, fixed at construction.
 */
public final class TwoInputBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;

    /**
     * Both inputs share a type, so the compiler cannot catch them being swapped.
     */
    public TwoInputBinding(
            LinearLayout rootLayout,
            CustomEditText firstInput,
            CustomEditText secondInput) {
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override public View getView() {
        return rootLayout;
    }

    /** Inflates activity_update_program without a parent. */
    @NonNull
    public static TwoInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_update_program; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TwoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_update_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_update_program; its root must be a LinearLayout. */
    @NonNull
    public static TwoInputBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.edt_comment;
            CustomEditText firstInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) break miss;
            id = ViewIds.edt_note;
            CustomEditText secondInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new TwoInputBinding(root, firstInput, secondInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** firstInput, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtComment() {
        return firstInput;
    }
}
