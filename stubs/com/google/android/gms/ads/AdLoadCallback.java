/*
 * Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads; the registry serves only an
 * empty ads-lite shell): told when an ad of type AdT has loaded or failed to load.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
