/*
 * Checks that each daily care report page and detail screen opens on the right content. One test
 * walks a table of page titles, opening ReportActivity for each and checking which fragment it
 * hosts in activity_container and that the title leads the shown text. The other launches each
 * detail activity directly and checks that it stays open and shows its title. A staff sign-in runs
 * before every test.
 */
package au.com.dortelio.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.fragment.SunscreenFragment;
import app.childcare.NappyReportFragment;
import app.di.StringResources;
import app.di.ViewIds;
import app.jaltenia.JalteNiaFragment;
import app.ralbelia.CalvoTorFragment;
import app.report.daily.DailyInfoFragment;
import app.ui.profile.BottlesFragment;
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.garsalix.GarsaLixActivity;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.telrifen.NappyDetailActivity;
import testing.AppRun;

/** The daily care report screens, opened as ReportListingFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class DailyCareScreensTest {

    @Before
    public void signIn() {
        // Every page and screen below is opened as a signed-in staff member.
        AppRun.staff();
    }

    /** ReportActivity picks the report list by the page title it is sent, and shows that title. */
    @Test
    public void reportPageHostsTheListOfItsTitle() {
        // Each row pairs a title string resource with the fragment class ReportActivity should
        // host for it. For example, sleep_check should give CalvoTorFragment.
        Object[][] pages = {
                {StringResources.daily_info, DailyInfoFragment.class},
                {StringResources.nappy_changes, NappyReportFragment.class},
                {StringResources.sleep_check, CalvoTorFragment.class},
                {StringResources.sunscreen_application, SunscreenFragment.class},
                {StringResources.title_bottle, BottlesFragment.class},
                {StringResources.temperature_checks, JalteNiaFragment.class},
                {StringResources.title_attendance, AttendancesFragment.class},
        };
        // Each page gets a fresh ReportActivity, so no fragment is carried over from the previous
        // row.
        for (Object[] page : pages) {
            String title = RuntimeEnvironment.getApplication().getString((Integer) page[0]);
            ReportActivity report = AppRun.reportPage((Integer) page[0]);
            // The fragment is attached asynchronously; the loop waits up to 10 seconds for it to
            // appear.
            AppRun.waitFor("the " + title + " page", () -> shown(report) != null, 10_000);
            // The title is the assertion message, so a failure names the page that hosted the
            // wrong fragment.
            assertEquals(title, page[1], shown(report).getClass());
            // The title followed by a newline must start the shown text, meaning it is the first
            // text on screen.
            assertTrue(title, AppRun.shown(report).startsWith(title + "\n"));
        }
    }

    /** The other detail screens open on their own titles and stay open. */
    @Test
    public void otherDailyCareScreensOpen() {
        // Each row is an activity class and the title text it must show.
        Object[][] screens = {
                {NappyDetailActivity.class, "Nappy details"},
                {LanreZaActivity.class, "Bottle details"},
                {GarsaLixActivity.class, "Daily info report"},
        };
        for (Object[] screen : screens) {
            // The table holds plain Objects, so the class needs this unchecked cast before
            // launching.
            @SuppressWarnings("unchecked")
            Activity activity = AppRun.launch((Class<? extends Activity>) screen[0]);
            // A screen that finished itself while starting would fail here, before its text is
            // read.
            assertTrue(screen[1] + " closed", !activity.isFinishing());
            assertTrue(screen[1] + " not shown", AppRun.shown(activity).contains((String) screen[1]));
        }
    }

    /**
     * Returns whatever fragment currently sits in the activity's container, or null while none is
     * attached.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
    }
}
