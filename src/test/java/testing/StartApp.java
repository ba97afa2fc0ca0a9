package testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import au.com.dortelio.ui.splash.SplashActivity;

/**
 * The start command (README): starts the backend stand-in, launches the app at its launcher
 * screen as Android would, follows each screen the app opens and, once it has settled (what it
 * loads has arrived: AppRun.settle), prints it with the texts it shows and draws it into
 * target/screens/NN-Name.png. With -Dstart.email and -Dstart.password
 * it signs in on the login form as a user would and follows the screens after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File SCREENS = new File("target/screens");

    private static int shown;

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
        AppRun.login(activity, email, System.getProperty("start.password", ""));
        for (Activity next; (next = AppRun.next(15_000)) != null; ) {
            show(next);
        }
    }

    private static Activity show(Activity activity) {
        if (activity != null) {
            AppRun.settle(activity);
            File file = AppRun.screenshot(activity, SCREENS,
                    String.format("%02d-%s", ++shown, activity.getClass().getSimpleName()));
            System.out.println("screen " + activity.getClass().getName() + " (" + file + "): " + AppRun.texts(activity));
        }
        return activity;
    }
}
