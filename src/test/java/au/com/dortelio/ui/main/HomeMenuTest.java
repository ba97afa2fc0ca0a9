/*
 * Checks that the main screen's centre button opens HomeMenuDialog and that each entry starts its
 * screen, for a parent and for staff. signIn resets the backend and signs in. Staff who land on
 * ReportListingActivity close it to reach MainActivity. tap then opens the dialog and clicks an
 * entry after asserting that it is visible. After each tap, the test reads the started screen with
 * AppRun.next.
 */
package au.com.dortelio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listing.ReportListingFragment;
import au.com.dortelio.R;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.handover.HandOverActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity;
import au.com.dortelio.ui.quasadex.QuasaDexActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import testing.AppRun;

/** The main screen's centre button opens the home menu (HomeMenuDialog); each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void parentsEntriesOpenTheirScreens() {
        // The LinkedHashMap keeps insertion order, so entries are tapped in the same sequence on
        // every run.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.home_menu_create_post, UploadActivity.class);
        entries.put(R.id.home_menu_sign_children, MibeNoChildrenInActivity.class);
        entries.put(R.id.home_menu_not_attending, QuasaDexActivity.class);
        entries.put(R.id.home_menu_casual_bookings, NorroTiaActivity.class);
        entries.put(R.id.home_menu_hand_over_form, HandOverActivity.class);
        entries.put(R.id.home_menu_child_attendances, ChildrenAttendancesActivity.class);
        Activity main = signIn("carla@parents.example", "parentpass");
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            // Every entry is tapped from the same main screen, with no navigation back between
            // entries.
            tap(main, entry.getKey());
            Activity opened = AppRun.next(5_000);
            // The entry's resource name labels the failure, for example home_menu_create_post
            // opens a screen.
            assertNotNull(main.getResources().getResourceEntryName(entry.getKey()) + " opens a screen", opened);
            assertEquals(entry.getValue(), opened.getClass());
        }
    }

    @Test
    public void staffNotTaggedEntryOpensTheList() {
        Activity main = signIn("alice@sunnyhill.example", "staffpass");
        // The not-tagged entry is checked with a staff account, since the parent list does not
        // include it.
        tap(main, R.id.home_menu_not_tagged);
        Activity opened = AppRun.next(5_000);
        assertNotNull("not tagged opens a screen", opened);
        assertEquals(NotTaggedActivity.class, opened.getClass());
    }

    private static Activity signIn(String email, String password) {
        AppRun.backend();
        AppRun.signIn(email, password);
        Activity main = AppRun.next(10_000);
        // Staff sign-in leads to ReportListingActivity instead of MainActivity; its toolbar's
        // right button moves on, and the next started screen is taken as main.
        if (main instanceof ReportListingActivity) {
            // Staff land on the task selection; its close button goes on to the main screen.
            ((ReportListingFragment) AppRun.shownFragment((FragmentActivity) main)).getToolbarBinding().getImvRightMenu().performClick();
            main = AppRun.next(5_000);
        }
        // Whichever path was taken must end at MainActivity.
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Opens the home menu with the bottom bar's centre button and taps the entry (which must show). */
    private static void tap(Activity main, int entry) {
        main.findViewById(R.id.main_bottom_btn_center).performClick();
        // The idle lets the dialog fragment be committed before it is looked up by its
        // HomeMenuDialog tag.
        AppRun.idle(300);
        DialogFragment menu = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("HomeMenuDialog");
        // requireView throws if the dialog's view has not been created; the visibility check then
        // makes a hidden entry fail instead of being clicked.
        View item = menu.requireView().findViewById(entry);
        assertEquals(main.getResources().getResourceEntryName(entry) + " shows", View.VISIBLE, item.getVisibility());
        item.performClick();
        AppRun.idle(300);
    }
}
