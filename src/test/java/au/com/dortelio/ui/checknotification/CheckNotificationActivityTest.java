/*
 * Checks how the notification tap screen routes an incoming tap. Each test launches
 * CheckNotificationActivity with an intent built by push, and the second test does this without a
 * parent sign-in first. When the user id names the signed-in parent, the screen starts the details
 * screen for the action and passes the item id on. Otherwise the screen closes, shows the
 * "something went wrong" toast and starts nothing.
 */
package au.com.dortelio.ui.checknotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.R;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import testing.AppRun;

/**
 * A notification tap (intent built by NotificationExtenderService) opens the screen for its action
 * under the account it names, if that account is saved on this device; otherwise nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckNotificationActivityTest {

    /**
     * Extras use the keys the screen reads, and the from-push flag is always true, as for a real
     * tap.
     */
    private static Intent push(String action, String id, String userId, String centreId) {
        return new Intent(RuntimeEnvironment.getApplication(), CheckNotificationActivity.class)
                .putExtra("intent_notification_id", id)
                .putExtra("intent_notification_action", action)
                .putExtra("intent_notification_user_id", userId)
                .putExtra("intent_notification_centre_id", centreId)
                .putExtra("intent_open_from_push", true);
    }

    @Test
    public void pushForTheSignedInAccountOpensItsScreen() {
        AppRun.parent();
        // Drains the activity the parent sign-in starts, and the clear below empties the queue, so
        // the later started call returns only what the push opens.
        AppRun.started(15_000); // the screen the sign-in opens
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The action "event" must lead to EventDetailActivity, with the item id passed on under
        // its own extra.
        AppRun.launch(CheckNotificationActivity.class, push("event", "event-7", "5f1a00000000000000000301", "5f1a00000000000000000001"));
        Intent opened = AppRun.started(10_000);
        assertEquals(EventDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("event-7", opened.getStringExtra("intent_event_details"));
    }

    @Test
    public void pushForAnAccountNotOnThisDeviceOpensNothing() {
        // No parent is signed in here, unlike the test above, so the push's user id matches no
        // account on the device.
        AppRun.backend();
        CheckNotificationActivity screen = AppRun.launch(CheckNotificationActivity.class,
                push("post", "post-42", "5f1a00000000000000000302", "5f1a00000000000000000001"));
        AppRun.waitFor("the screen to close", screen::isFinishing, 10_000);
        assertEquals(screen.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // A null next started activity shows the screen opened nothing before closing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
