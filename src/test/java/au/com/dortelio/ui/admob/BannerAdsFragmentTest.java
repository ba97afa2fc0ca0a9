package au.com.dortelio.ui.admob;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.ViewIds;
import testing.AppRun;

/** Ads show only for the Freemium package, and not when the centre has bought "adsoff" (JOBS 8.2). */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsFragmentTest {

    @Test
    public void bannerOnlyForFreemiumWithoutAdsOff() {
        AppRun.backend();
        AppRun.signIn("carla@parents.example", "parentpass"); // Sunny Hill: Premium
        // The config is stored before the screen after sign-in opens.
        AppRun.started(10_000);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Premium", prefs.getString("PREF_CONFIG_APP_PACKAGE", ""));
        assertEquals(View.GONE, banner());

        prefs.edit().putString("PREF_CONFIG_APP_PACKAGE", "Freemium").commit();
        assertEquals(View.VISIBLE, banner());

        prefs.edit().putBoolean("PREF_CONFIG_FEATURE_ADS_OFF", true).commit();
        assertEquals(View.GONE, banner());
    }

    private static int banner() {
        AdSchemeActivity screen = AppRun.launch(AdSchemeActivity.class);
        BannerAdsFragment fragment = (BannerAdsFragment) screen.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragment_banner_ads);
        return fragment.getBinding().adView.getVisibility();
    }
}
