package app.binding2;

import android.view.View;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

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
}
