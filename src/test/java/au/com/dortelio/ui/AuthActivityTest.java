package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.R;
import au.com.dortelio.ui.view.DrawableEditText;
import testing.AppRun;

/**
 * The sign-in screen (AuthActivity hosting LoginFragment), opened by the launcher when signed out:
 * by password, and by SSO through the identity provider's stand-in.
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

    /**
     * An SSO user signs in through the SSO button (the identity provider's page, then the app's
     * code exchange) and lands on the staff hub with the session of the user the token names.
     */
    @Test
    public void ssoUserSignsInThroughTheProvider() {
        AppRun.backend();
        AppRun.ssoSignIn("sam@sso.example", "ssopass");
        Activity hub = AppRun.next(20_000);
        assertEquals(ReportListingActivity.class, hub.getClass());
        AppRun.waitText(hub, "Sam Okafor");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("sam@sso.example", prefs.getString("pref_email", ""));
        assertEquals("5f1a00000000000000000291", prefs.getString("pref_user_id", ""));
        assertEquals("seed-token-sam", prefs.getString("pref_user_tkn", ""));
        assertEquals("Harbour View Childcare", prefs.getString("pref_centre_name", ""));
    }

    /** A refused authorization (Cancel on the provider's page) keeps the user signed out on the login form, its password asked for. */
    @Test
    public void refusedSsoKeepsUserSignedOut() {
        AppRun.backend();
        Activity auth = AppRun.ssoSignIn("sam@sso.example", null);
        AppRun.idle(2_000);
        assertNotNull(AppRun.loginForm(auth).searchInput.getInputView().getError());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_user_id", ""));
        assertNull(AppRun.next(1_000));
    }

    /** A form field whose layout names no input type takes plain text, so the keyboard opens for it. */
    @Test
    public void fieldWithoutInputTypeTakesText() {
        DrawableEditText field = new DrawableEditText(RuntimeEnvironment.getApplication());
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputView().getInputType());
    }
}
