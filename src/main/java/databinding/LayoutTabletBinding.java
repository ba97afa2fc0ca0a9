package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

/**
 * Binding for layout_tablet, the marker layout: only its tablet variant (layout-sw600dp) holds the
 * layout_tablet view, so layoutTablet is null on phones and screens test it to pick their layout.
 */
public final class LayoutTabletBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @Nullable
    public final View layoutTablet;

    public LayoutTabletBinding(@NonNull ConstraintLayout root, @Nullable View layoutTablet) {
        this.root = root;
        this.layoutTablet = layoutTablet;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_tablet without a parent. */
    @NonNull
    public static LayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_tablet; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_tablet; the marker view may be absent. */
    @NonNull
    public static LayoutTabletBinding bind(@NonNull View rootView) {
        View layoutTablet = ViewBindings.findChildViewById(rootView, ViewIds.layout_tablet);
        return new LayoutTabletBinding((ConstraintLayout) rootView, layoutTablet);
    }
}
