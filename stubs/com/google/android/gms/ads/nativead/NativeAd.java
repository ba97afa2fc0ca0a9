/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads; the registry serves only
 * an empty ads-lite shell): a loaded native ad, whose parts the app lays out itself.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
