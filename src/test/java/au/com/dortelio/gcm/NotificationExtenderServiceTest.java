/*
 * Delivers a push with action data to NotificationExtenderService through dynamic proxies of the
 * OneSignal event interfaces, then inspects the notification the service posts. Shared preferences
 * set before each call decide the user, the channel name and, in the second round, whether the
 * user is locked out. The last intent saved in the posted notification's content intent shows
 * which activity a tap opens. The proxies record a preventDefault call in the prevented field.
 */
package au.com.dortelio.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.onesignal.notifications.IDisplayableMutableNotification;
import com.onesignal.notifications.INotificationReceivedEvent;

import java.lang.reflect.Proxy;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.checknotification.CheckNotificationActivity;
import au.com.dortelio.ui.splash.SplashActivity;

/** A push as OneSignal hands it over: the app posts its own notification, whose tap opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderServiceTest {

    /**
     * Set by the event proxy when the service calls preventDefault; each test gets a new instance,
     * so it starts false.
     */
    private boolean prevented;

    @Test
    public void pushWithDataOpensCheckNotificationUnlessLockedOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit rather than apply, so the values are stored before the service reads them.
        prefs.edit().putString("pref_user_type", "staff").putString("pref_staff_type", "educator")
                .putString("pref_centre_name", "Sunny Hill Early Learning").commit();
        // Each key here reappears as an extra on the tap intent checked below.
        JSONObject data = new JSONObject().put("action", "post").put("id", "p1")
                .put("userid", "u1").put("centreid", "c1");

        new NotificationExtenderService().onNotificationReceived(event(app, data));
        assertTrue(prevented); // OneSignal must not show it a second time
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel the service creates takes its name from pref_centre_name.
        assertEquals("Sunny Hill Early Learning", manager.getNotificationChannel("channel-01").getName().toString());
        Intent tap = tapOf(shadowOf(manager).getAllNotifications());
        assertEquals(CheckNotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("post", tap.getStringExtra("intent_notification_action"));
        assertEquals("p1", tap.getStringExtra("intent_notification_id"));
        assertEquals("u1", tap.getStringExtra("intent_notification_user_id"));
        assertEquals("c1", tap.getStringExtra("intent_notification_centre_id"));
        assertTrue(tap.getBooleanExtra("intent_open_from_push", false));

        // Locked out (every day's access window already over): the tap only opens the launcher.
        SharedPreferences.Editor edit = prefs.edit().putBoolean("PREF_CONFIG_LOCKED_OUT", true);
        // Gives every day of the week an empty access window.
        for (String day : new String[] {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            edit.putString("PREF_ACCESSIBLE_" + day, "00:00-00:00");
        }
        edit.commit();
        // Removes the first round's notification so that tapOf sees only the new one.
        manager.cancelAll();
        new NotificationExtenderService().onNotificationReceived(event(app, data));
        tap = tapOf(shadowOf(manager).getAllNotifications());
        // (At exactly 00:00 Sydney time the window is still open.)
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    private static Intent tapOf(List<Notification> posted) {
        // Each round must post exactly one notification.
        assertEquals(1, posted.size());
        Intent[] intents = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        // A content intent can hold a stack of intents; the last one is the activity on top, the
        // one the tap shows.
        return intents[intents.length - 1];
    }

    private INotificationReceivedEvent event(Context context, JSONObject data) {
        // Answers only the three getters the service reads from the notification; any other method
        // returns null.
        IDisplayableMutableNotification notification = (IDisplayableMutableNotification) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IDisplayableMutableNotification.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAdditionalData": return data;
                        case "getTitle": return "New post";
                        case "getBody": return "Carla's class shared a photo";
                        default: return null;
                    }
                });
        // Supplies the context and the notification, and turns preventDefault into a flag the test
        // can assert.
        return (INotificationReceivedEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {INotificationReceivedEvent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return context;
                        case "getNotification": return notification;
                        case "preventDefault": prevented = true; return null;
                        default: return null;
                    }
                });
    }
}
