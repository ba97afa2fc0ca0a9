package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login2.LoginFragment;
import au.com.dortelio.ui.main.MainActivity;
import testing.AppRun;

/** The sign-in screen (AuthActivity hosting LoginFragment): the launcher opens it when signed out. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void parentSignInOpensMain() {
        AppRun.backend();
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity next = AppRun.next(10_000);
        assertEquals(MainActivity.class, next.getClass());
        assertEquals("parent", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_user_type", ""));
    }

    @Test
    public void wrongPasswordKeepsUserSignedOut() {
        AppRun.backend();
        Activity auth = AppRun.launch(AuthActivity.class);
        LoginFragment login = null;
        for (Fragment fragment : ((FragmentActivity) auth).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                login = (LoginFragment) fragment;
            }
        }
        login.getBinding().filterInput.getInputView().setText("carla@parents.example");
        login.getBinding().searchInput.getInputView().setText("not-her-password");
        login.getBinding().getGoButton().performClick(); // checks SSO, shows the password field
        AppRun.idle(2_000);
        login.getBinding().getGoButton().performClick();
        AppRun.idle(3_000);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_user_id", ""));
        assertEquals("Sign-in failed. Please check your email and password.", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(1_000));
    }
}
