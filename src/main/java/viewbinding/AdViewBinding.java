package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.ads.AdView;

/**
 * Binding for layout_banner_ad: the banner AdView.
 */
public final class AdViewBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AdView adView;

    public AdViewBinding(@NonNull LinearLayout root, @NonNull AdView adView) {
        this.root = root;
        this.adView = adView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_banner_ad without a parent. */
    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_banner_ad with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_banner_ad; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_banner_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_banner_ad; its root must be a LinearLayout. */
    @NonNull
    public static AdViewBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.banner_ads;
            AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break miss;
            return new AdViewBinding(root, adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
