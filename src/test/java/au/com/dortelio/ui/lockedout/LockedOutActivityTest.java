/*
 * Checks the locked-out screen for a signed-in educator. Once the screen after sign-in has
 * started, the test overwrites the stored centre config so that access is locked and every day's
 * window opens at a known time. It then compares the screen's hours, minutes and seconds countdown
 * with its own calculation. Finally it checks that the account popup's log out starts
 * AuthActivity.
 */
package au.com.dortelio.ui.lockedout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.R;
import au.com.dortelio.ui.AuthActivity;
import testing.AppRun;

/** Staff outside their centre's access hours: a countdown to the opening, and a way out to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LockedOutActivityTest {

    @Test
    public void countsDownToOpeningAndLogsOut() {
        AppRun.backend();
        AppRun.signIn("ben@sunnyhill.example", "educator");
        AppRun.started(15_000); // the screen after sign-in: the config is stored
        // The centre's config as ConfigLoadCoroutine stores it: locked out, every day open only at
        // 23:00 (before noon) or until 00:30 (after noon), Sydney time.
        Calendar sydney = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));
        // Minutes since midnight in Sydney; 09:15 gives 555.
        int now = sydney.get(Calendar.HOUR_OF_DAY) * 60 + sydney.get(Calendar.MINUTE);
        // Before noon the next opening is 23:00 that day; after noon it is 00:00 of the next day.
        // Either way the opening lies ahead rather than in the past.
        boolean morning = now < 12 * 60;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("PREF_CONFIG_LOCKED_OUT", true);
        for (String day : new String[] {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            edit.putString("PREF_ACCESSIBLE_" + day, morning ? "23:00-23:30" : "00:00-00:30");
        }
        // commit writes synchronously, so the values are in place before the screen launches.
        edit.commit();
        // Seconds until opening: at 09:15 (555) it is (1380 - 555) * 60 = 49,500; at 18:00 (1080)
        // it is (1440 - 1080) * 60 = 21,600.
        int opensInSeconds = ((morning ? 23 * 60 : 24 * 60) - now) * 60;

        LockedOutActivity screen = AppRun.launch(LockedOutActivity.class);
        // The seconds field fills only once the countdown runs, so the test waits for it before
        // parsing any field.
        AppRun.waitFor("the countdown", () -> !text(screen, R.id.txt_second).isEmpty(), 10_000);
        int shown = Integer.parseInt(text(screen, R.id.txt_hour)) * 3600
                + Integer.parseInt(text(screen, R.id.txt_minute)) * 60 + Integer.parseInt(text(screen, R.id.txt_second));
        // The 120-second tolerance absorbs the clock moving, across a minute boundary too, between
        // this calculation and the screen's.
        assertTrue("countdown " + shown + " s, opens in " + opensInSeconds + " s",
                Math.abs(shown - opensInSeconds) <= 120);
        // Minutes are shown zero-padded to two digits.
        assertEquals(2, text(screen, R.id.txt_minute).length());

        // Clearing earlier started intents makes getNextStartedActivity return the one the log out
        // button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.getAccountPopup().getContentView().findViewById(R.id.btn_log_out).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static String text(LockedOutActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
