package au.com.dortelio.ui.admob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.ViewIds;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import testing.AppRun;

/**
 * A screen's banner (BannerAdsFragment, hosted by its layout) shows only for the Freemium package, and
 * not when the centre has bought "adsoff". A phone-sized screen: the staff hub's grid needs room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BannerAdsFragmentTest {

    @Test
    public void bannerOnlyForFreemiumWithoutAdsOff() {
        AppRun.staff(); // Sunny Hill: Premium
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Premium", prefs.getString("PREF_CONFIG_APP_PACKAGE", ""));
        assertEquals(View.GONE, checklistBanner(AppRun.next(10_000)));

        // A staff member of the Freemium centre (staff accounts come from the centre's admin portal).
        staffOf("5f1a00000000000000000002", "rita");
        assertEquals("Freemium", prefs.getString("PREF_CONFIG_APP_PACKAGE", ""));
        assertEquals(View.VISIBLE, checklistBanner(AppRun.next(10_000)));

        // A Freemium centre that has bought "adsoff" (centres come from the admin portal too).
        AppRun.seed("centres", "{\"_id\": {\"$oid\": \"5f1a00000000000000000003\"}, \"name\": \"Lakeside Kids Centre\","
                + " \"alias\": \"lakeside\", \"package\": \"Freemium\", \"features\": [{\"sku\": \"adsoff\"}]}");
        staffOf("5f1a00000000000000000003", "lou");
        assertEquals("Freemium", prefs.getString("PREF_CONFIG_APP_PACKAGE", ""));
        assertEquals(View.GONE, checklistBanner(AppRun.next(10_000)));
    }

    /** Signs in a staff member of the centre, added as the centre's admin portal adds staff. */
    private static void staffOf(String centre, String name) {
        AppRun.seed("users", "{\"email\": \"" + name + "@centre.example\", \"password\": \"" + name + "pass\","
                + " \"firstname\": \"" + name + "\", \"surname\": \"Lee\", \"username\": \"" + name + "\","
                + " \"usertype\": \"staff\", \"stafftype\": \"educator\", \"token\": \"tok-" + name + "\","
                + " \"centreid\": \"" + centre + "\"}");
        AppRun.signIn(name + "@centre.example", name + "pass");
    }

    /** The check lists screen, opened from the staff hub's tile, and its banner's visibility. */
    private static int checklistBanner(Activity hub) {
        AppRun.tapTile(hub, "Check list");
        Activity screen = AppRun.next(5_000);
        assertEquals(ChecklistActivity.class, screen.getClass());
        BannerAdsFragment fragment = (BannerAdsFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(ViewIds.fragment_banner_ads);
        return fragment.getBinding().adView.getVisibility();
    }
}
