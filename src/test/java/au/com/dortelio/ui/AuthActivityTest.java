package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.DrawableEditText;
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
        // The form's fields show their hints: the e-mail first, the password after Go.
        assertTrue(AppRun.texts(auth).contains("Email"));
        AppRun.login(auth, "carla@parents.example", "not-her-password");
        DrawableEditText password = auth.findViewById(R.id.edt_password);
        assertTrue(password.isShown());
        assertEquals("Password", password.getInputView().getHint().toString());
        AppRun.idle(3_000);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_user_id", ""));
        assertEquals("Sign-in failed. Please check your email and password.", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(1_000));
    }
}
