package app.ads

import au.com.dortelio.ui.base.BaseActivity
import com.google.android.gms.ads.LoadAdError
import rj.a_2
import rj.b_2

class InterstitialAdCallback(
    val activity: BaseActivity<*>
) : b_2() {

    // Load failures are ignored.
    override fun r(error: LoadAdError) {
    }

    override fun s(o: Any) {
        // Any object other than a_2 throws ClassCastException here, not a silent skip.
        val ad = o as a_2
        ad.b(activity)
    }
}
