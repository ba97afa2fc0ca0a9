package au.com.dortelio.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.lockedout.LockedOutActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import testing.AppRun;

/** The launcher screen routes each kind of user: signed out, locked out, PIN mode, staff kinds. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void signedOutGoesToSignIn() {
        AppRun.backend();
        assertEquals(AuthActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void parentGoesToMainWithChildSelectionCleared() {
        AppRun.backend();
        signIn("carla@parents.example", "parentpass");
        prefs.edit().putString("pref_child_ids", "5f1a00000000000000000401").commit();
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
        assertEquals("", prefs.getString("pref_child_ids", "?"));

        prefs.edit().putBoolean("pref_is_pin_mode_enabled", true).commit();
        assertEquals(AuthActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void staffKindsGoToTheirScreens() {
        AppRun.backend();
        signIn("ben@sunnyhill.example", "educator");
        prefs.edit().putBoolean("pref_is_attendance_mode_enabled", true).commit();
        assertEquals(PublicModeActivity.class.getName(), route().getComponent().getClassName());

        // Maintenance staff get the hazard list, even in attendance mode.
        prefs.edit().putString("pref_staff_type", "Maintenance").commit();
        Intent hazards = route();
        assertEquals(ElteRexActivity.class.getName(), hazards.getComponent().getClassName());
        assertTrue(hazards.getBooleanExtra("intent_check_list_certain_staff", false));
    }

    @Test
    public void lockedOutStaffGoToLockedOut() {
        AppRun.backend();
        signIn("ben@sunnyhill.example", "educator");
        // The stored config (as ConfigLoadCoroutine writes it): locked out, every day open only at
        // 23:00 (before noon, Sydney time) or until 00:30 (after noon). The stand-in is then left
        // for a dead address, so the splash's session refresh fails and the stored config stands.
        Calendar sydney = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));
        boolean morning = sydney.get(Calendar.HOUR_OF_DAY) < 12;
        SharedPreferences.Editor edit = prefs.edit().putBoolean("PREF_CONFIG_LOCKED_OUT", true)
                .putString("pref_api_base_url", "http://127.0.0.1:9/");
        for (String day : new String[] {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            edit.putString("PREF_ACCESSIBLE_" + day, morning ? "23:00-23:30" : "00:00-00:30");
        }
        edit.commit();
        AppRun.backend();
        assertEquals(LockedOutActivity.class.getName(), route().getComponent().getClassName());
    }

    /** Signs in and waits for the screen after sign-in, so the centre's config is stored. */
    private void signIn(String email, String password) {
        AppRun.signIn(email, password);
        AppRun.started(15_000);
    }

    /** Launches the splash as the launcher does; returns the screen it opens. */
    private Intent route() {
        AppRun.idle(500);
        shadowOf(app).clearNextStartedActivities();
        AppRun.launch(SplashActivity.class);
        return AppRun.started(15_000);
    }
}
