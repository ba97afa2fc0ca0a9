/*
 * Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads; the registry
 * serves only an empty ads-lite shell): a full-screen ad. No ad service can be reached here, so load
 * reports through the callback's onAdFailedToLoad that no ad was loaded, and no ad is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void show(Activity activity);
}
