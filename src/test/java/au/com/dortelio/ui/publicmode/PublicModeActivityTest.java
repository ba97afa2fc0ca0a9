/*
 * Checks the attendance (public) mode screen after a staff sign-in: the header greets the user's
 * centre by name, and the navigation host starts on the kiosk home fragment.
 */
package au.com.dortelio.ui.publicmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.com.dortelio.R;
import testing.AppRun;

/** Attendance (public) mode, switched on in Settings by staff: the centre's welcome and the kiosk home. */
@RunWith(RobolectricTestRunner.class)
public class PublicModeActivityTest {

    @Test
    public void showsCentreWelcomeAndKioskHome() {
        AppRun.backend();
        AppRun.signIn("ben@sunnyhill.example", "educator");
        PublicModeActivity screen = AppRun.launch(PublicModeActivity.class);
        // The expected text is the localized welcome_to string, one space, then the centre's name.
        assertEquals(screen.getString(R.string.welcome_to) + " Sunny Hill Early Learning",
                ((TextView) screen.findViewById(R.id.lb_welcome)).getText().toString());
        // The nav host's first child fragment is its start destination.
        Fragment home = screen.navHostFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(home instanceof PublicModeHomeFragment);
    }
}
