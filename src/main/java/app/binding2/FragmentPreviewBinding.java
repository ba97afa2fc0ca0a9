package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_preview: one shop product image.
 */
public final class FragmentPreviewBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageMain;

    public FragmentPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView imageMain) {
        this.root = root;
        this.imageMain = imageMain;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates fragment_preview without a parent. */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_preview with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_preview; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_preview; its root must be a FrameLayout. */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.imv_preview;
            ImageView imageMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMain == null) break miss;
            return new FragmentPreviewBinding(root, imageMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
