package app.binding2;

import android.view.View;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

/**
 * Both root and secondaryAdView are NativeAdView instances.
 */
public final class NativeAdLayout implements ViewProvider {
    public final NativeAdView root;
    public final MediaView mediaView;
    public final CustomTextView headlineText;
    public final NativeAdView secondaryAdView;

    /**
     * The two NativeAdView arguments are told apart only by position, and swapping them compiles.
     */
    public NativeAdLayout(
        NativeAdView root,
        MediaView mediaView,
        CustomTextView headlineText,
        NativeAdView secondaryAdView
    ) {
        this.root = root;
        this.mediaView = mediaView;
        this.headlineText = headlineText;
        this.secondaryAdView = secondaryAdView;
    }

    /**
     * Returns the outer ad view, not secondaryAdView.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** mediaView, under the name the callers use. */
    @NonNull
    public MediaView getItemHomeImvNativeAds() {
        return mediaView;
    }

    /** headlineText, under the name the callers use. */
    @NonNull
    public CustomTextView getItemHomeTvNativeAds() {
        return headlineText;
    }

    /** secondaryAdView, under the name the callers use. */
    @NonNull
    public NativeAdView getNativeAdView() {
        return secondaryAdView;
    }

    /** Inflates item_home_native_ads without a parent. */
    @NonNull
    public static NativeAdLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_home_native_ads; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static NativeAdLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_home_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_home_native_ads; its root must be a NativeAdView. */
    @NonNull
    public static NativeAdLayout bind(@NonNull View rootView) {
        NativeAdView root = (NativeAdView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_home_imv_native_ads;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.item_home_tv_native_ads;
            CustomTextView headlineText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) break miss;
            id = ViewIds.item_home_view_native_ads;
            NativeAdView secondaryAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryAdView == null) break miss;
            return new NativeAdLayout(root, mediaView, headlineText, secondaryAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
