package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppRun;

/**
 * The sign-in screen (AuthActivity hosting LoginFragment), opened by the launcher when signed out.
 * A good sign-in is what MainActivityTest (parent) and ReportListingActivityTest (staff) start from.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void wrongPasswordKeepsUserSignedOut() {
        AppRun.backend();
        Activity auth = AppRun.launch(AuthActivity.class);
        AppRun.login(auth, "carla@parents.example", "not-her-password");
        AppRun.idle(3_000);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_user_id", ""));
        assertEquals("Sign-in failed. Please check your email and password.", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(1_000));
    }
}
