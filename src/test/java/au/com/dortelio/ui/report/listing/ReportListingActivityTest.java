/*
 * Checks access to the staff home hub. A staff sign-in lands on ReportListingActivity hosting
 * ReportListingFragment. When a parent launches the hub directly, it closes and starts the sign-in
 * screen instead.
 */
package au.com.dortelio.ui.report.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listing.ReportListingFragment;
import au.com.dortelio.ui.AuthActivity;
import testing.AppRun;

/** The staff home hub, opened by sign-in for staff (AppHelper.openTaskSelection); closed to parents. */
@RunWith(RobolectricTestRunner.class)
public class ReportListingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void staffSignInOpensTheHub() {
        AppRun.backend();
        AppRun.signIn("ben@sunnyhill.example", "educator");
        // Takes the next activity started within 10 seconds of signing in.
        Activity hub = AppRun.next(10_000);
        assertEquals(ReportListingActivity.class, hub.getClass());
        assertTrue(AppRun.shownFragment((FragmentActivity) hub) instanceof ReportListingFragment);
    }

    @Test
    public void parentIsSentToSignIn() {
        AppRun.parent();
        // Waits for the post-sign-in screen to start. It then clears the queued starts, so the
        // start read afterwards can only come from the hub.
        AppRun.started(15_000); // the screen after sign-in
        shadowOf(app).clearNextStartedActivities();
        Activity hub = AppRun.launch(ReportListingActivity.class);
        // The hub closes itself rather than showing anything to a parent.
        assertTrue(hub.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), opened.getComponent().getClassName());
    }
}
