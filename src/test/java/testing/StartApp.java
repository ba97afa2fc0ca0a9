package testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login2.LoginFragment;
import au.com.dortelio.ui.splash.SplashActivity;

/**
 * The start command (README): starts the backend stand-in, launches the app at its launcher
 * screen as Android would, follows each screen the app opens, and draws each into
 * target/screens/NN-Name.png. With -Dstart.email and -Dstart.password it signs in on the login
 * form as a user would and follows the screens after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final File SCREENS = new File("target/screens");

    private int shown;

    @Test
    public void start() {
        System.out.println("backend stand-in at " + AppRun.backend());
        Activity activity = show(AppRun.launch(SplashActivity.class));
        activity = show(AppRun.next(15_000));
        assertNotNull("the launcher screen opened no screen", activity);
        String email = System.getProperty("start.email");
        if (email == null) {
            return;
        }
        LoginFragment login = login(activity);
        login.getBinding().filterInput.getInputView().setText(email);
        login.getBinding().searchInput.getInputView().setText(System.getProperty("start.password", ""));
        login.getBinding().getGoButton().performClick();
        for (Activity next; (next = AppRun.next(15_000)) != null; ) {
            show(next);
        }
    }

    private Activity show(Activity activity) {
        if (activity != null) {
            AppRun.idle(1_000);
            File file = AppRun.screenshot(activity, SCREENS,
                    String.format("%02d-%s", ++shown, activity.getClass().getSimpleName()));
            System.out.println("screen " + activity.getClass().getName() + " -> " + file);
        }
        return activity;
    }

    private static LoginFragment login(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return (LoginFragment) fragment;
            }
        }
        throw new AssertionError(activity.getClass().getName() + " shows no login form");
    }
}
