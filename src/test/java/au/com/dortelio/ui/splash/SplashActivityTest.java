package au.com.dortelio.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void loggedOutOpensSignIn() {
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15_000);
        assertNotNull(next);
        assertEquals(AuthActivity.class, next.getClass());
    }

    @Test
    public void signedInParentOpensMain() {
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity after = AppRun.next(5_000);
        System.out.println("after sign-in: " + after);
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15_000);
        assertNotNull(next);
        assertEquals(MainActivity.class, next.getClass());
    }
}
