/*
 * Shows an interstitial ad on the given activity as soon as it loads; a failed load does nothing,
 * so no retry or fallback follows.
 */
package app.ads

import au.com.dortelio.ui.base.BaseActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdCallback(
    val activity: BaseActivity<*>
) : InterstitialAdLoadCallback() {

    // Load failures are ignored.
    override fun onAdFailedToLoad(error: LoadAdError) {
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        ad.show(activity)
    }
}
