/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads; the registry serves
 * only an empty ads-lite shell): the frame of a native ad, which knows the views showing the ad's
 * headline and media and the ad they show.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** Binds the ad to this view and the headline and media views set on it. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
