package rj;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial ad, shown over {@code activity} by {@code b}. */
public abstract class a_2 extends InterstitialAd {

    /** Shows the ad over {@code activity}. */
    public void b(Activity activity) {
        show(activity);
    }
}
