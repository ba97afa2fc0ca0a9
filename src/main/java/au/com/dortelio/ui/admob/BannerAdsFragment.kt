/*
 * Hosts a banner ad that loads only when the stored app package is "Freemium" and the ads-off
 * feature flag is not set; in every other case the ad view is hidden and no request is sent. The
 * view binding lives from onCreateView until onDestroyView.
 */
package au.com.dortelio.ui.admob

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.dortelio.helper.AppHelper
import viewbinding.AdViewBinding

class BannerAdsFragment : Fragment() {
    var binding: AdViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return AdViewBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here and re-created in onCreateView. The `!!` uses in onViewCreated depend on it
        // having run first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If prefs is null, the package compares as "" and ads stay off. The ads-off check uses !=
        // true, so a false flag or a null prefs object lets ads show.
        val showAds =
            AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "").orEmpty() == "Freemium"
                    && AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_ADS_OFF", false) != true


        if (showAds.not()) {
            (binding!!.adView as AdView).visibility = View.GONE
            return
        }

        // Reached only when showAds is true, so hidden banners never send a request.
        val adRequest = AdRequest.Builder().build()
        (binding!!.adView as AdView).loadAd(adRequest)
    }
}
