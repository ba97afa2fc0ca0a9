package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.preference.PreferenceManager;

import app.attendance2.PinFragment;
import au.com.dortelio.ui.checknotification.CheckNotificationActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import testing.AppRun;

/**
 * The signed-in account: a push tap for it (CheckNotificationActivity) and the PIN sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Waits for the next screen the app starts (without launching it). */
    private Intent started() {
        Intent[] next = new Intent[1];
        AppRun.waitFor("a started screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000);
        return next[0];
    }

    @Test
    public void pushForTheSignedInAccountOpensItsScreen() {
        AppRun.signIn("carla@parents.example", "parentpass");
        AppRun.idle(1_000);
        shadowOf(app).clearNextStartedActivities();
        // As NotificationExtenderService builds the tap's intent from the push's data.
        Intent push = new Intent(app, CheckNotificationActivity.class)
                .putExtra("intent_notification_id", "event-7")
                .putExtra("intent_notification_action", "event")
                .putExtra("intent_notification_user_id", "5f1a00000000000000000301")
                .putExtra("intent_notification_centre_id", "5f1a00000000000000000001")
                .putExtra("intent_open_from_push", true);
        AppRun.launch(CheckNotificationActivity.class, push);
        Intent opened = started();
        assertEquals(EventDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("event-7", opened.getStringExtra("intent_event_details"));
    }

    @Test
    public void pinModeSignsTheStaffMemberBackInToTheStaffHub() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        AppRun.idle(1_000);
        // PIN mode, as the settings' PIN-mode switch stores it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_is_pin_mode_enabled", true).commit();
        shadowOf(app).clearNextStartedActivities();
        FragmentActivity auth = AppRun.launch(AuthActivity.class);
        PinFragment pin = null;
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PinFragment) {
                pin = (PinFragment) fragment;
            }
        }
        assertEquals("the PIN screen", true, pin != null);
        pin.getPinInput().setText("1111");
        pin.getSubmitButton().performClick();
        assertEquals(ReportListingActivity.class.getName(), started().getComponent().getClassName());
    }
}
