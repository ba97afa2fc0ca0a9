package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_center_check_in: the centre check-in form (layout_centre_check_in, bound by
 * DialogBinding) and its submit button.
 */
public final class FragmentCenterCheckInBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView centreCheckInBtnSubmit;

    @NonNull
    public final CustomTextView centreCheckInOr;

    @NonNull
    public final DialogBinding layoutCheckIn;

    public FragmentCenterCheckInBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView centreCheckInBtnSubmit, @NonNull CustomTextView centreCheckInOr, @NonNull DialogBinding layoutCheckIn) {
        this.root = root;
        this.centreCheckInBtnSubmit = centreCheckInBtnSubmit;
        this.centreCheckInOr = centreCheckInOr;
        this.layoutCheckIn = layoutCheckIn;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates fragment_center_check_in without a parent. */
    @NonNull
    public static FragmentCenterCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_center_check_in with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentCenterCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_center_check_in; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentCenterCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_center_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_center_check_in; its root must be a LinearLayout. */
    @NonNull
    public static FragmentCenterCheckInBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.centre_check_in_btn_submit;
            CustomClickTextView centreCheckInBtnSubmit = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (centreCheckInBtnSubmit == null) break miss;
            id = ViewIds.centre_check_in_or;
            CustomTextView centreCheckInOr = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (centreCheckInOr == null) break miss;
            id = ViewIds.layout_check_in;
            View layoutCheckInView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckInView == null) break miss;
            DialogBinding layoutCheckIn = DialogBinding.bind(layoutCheckInView);
            return new FragmentCenterCheckInBinding(root, centreCheckInBtnSubmit, centreCheckInOr, layoutCheckIn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
