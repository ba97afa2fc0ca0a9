package rj

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Told how an interstitial ad load ended: failed ([r]) or loaded ([s], the ad). */
abstract class b_2 : InterstitialAdLoadCallback() {
    abstract fun r(error: LoadAdError)

    abstract fun s(o: Any)

    override fun onAdFailedToLoad(error: LoadAdError) = r(error)

    override fun onAdLoaded(ad: InterstitialAd) = s(ad)
}
