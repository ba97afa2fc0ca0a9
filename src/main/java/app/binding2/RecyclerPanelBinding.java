package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
 * Same shape as SimpleListBinding2: a LinearLayout root holding one RecyclerView, both fixed at
 * construction.
 */
public final class RecyclerPanelBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_submitted_re_enrolment without a parent. */
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_submitted_re_enrolment; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_submitted_re_enrolment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_submitted_re_enrolment; its root must be a LinearLayout. */
    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            return new RecyclerPanelBinding(root, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
