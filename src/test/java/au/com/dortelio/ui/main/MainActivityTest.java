/*
 * Checks that the bottom bar of a parent's main screen swaps the fragment in activity_container.
 * The screen starts on HomeFragment, then the calendar, clock and setting buttons each show their
 * fragment, and home brings HomeFragment back. The shop and children buttons must be hidden for a
 * parent.
 */
package au.com.dortelio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.SettingFragment;
import app.home.HomeFragment;
import au.com.dortelio.R;
import calendar.CalendarFragment;
import fragment.NotificationsFragment;
import testing.AppRun;

/** The main shell a parent lands on after sign-in: the bottom bar switches the tab screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomBarSwitchesTabs() {
        AppRun.parent();
        // The screen started after the parent's sign-in must be MainActivity.
        Activity main = AppRun.next(10_000);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(shown(main) instanceof HomeFragment);
        // Parents have no children-menu or shop buttons.
        assertEquals(View.GONE, main.findViewById(R.id.main_bottom_btn_evvelin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_bottom_btn_children).getVisibility());

        main.findViewById(R.id.main_bottom_btn_calendar).performClick();
        // Each click is followed by a half-second idle so the fragment transaction completes
        // before the container is read.
        AppRun.idle(500);
        assertTrue(shown(main) instanceof CalendarFragment);
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        AppRun.idle(500);
        assertTrue(shown(main) instanceof NotificationsFragment);
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        AppRun.idle(500);
        assertTrue(shown(main) instanceof SettingFragment);
        main.findViewById(R.id.main_bottom_btn_home).performClick();
        AppRun.idle(500);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /**
     * Returns the fragment now in activity_container, or null if none; it is typed Object since
     * callers only test it with instanceof.
     */
    private static Object shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }
}
