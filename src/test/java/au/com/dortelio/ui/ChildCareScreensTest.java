/*
 * Robolectric tests for child-care screens, with sign-in, the shared ids and the child extras
 * taken from ChildRecordsScreensTest. Each test first gets a new backend from AppRun.backend(),
 * then seeds records or signs in as a staff member or a parent. It then launches a screen, either
 * bare or with the child extras built by child() and childIntent(). Each test checks either the
 * records the backend stores or the text and views the screen shows.
 */
package au.com.dortelio.ui;

import static au.com.dortelio.ui.ChildRecordsScreensTest.CENTRE;
import static au.com.dortelio.ui.ChildRecordsScreensTest.MIA;
import static au.com.dortelio.ui.ChildRecordsScreensTest.signIn;
import static au.com.dortelio.ui.ChildRecordsScreensTest.child;
import static au.com.dortelio.ui.ChildRecordsScreensTest.childIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding2.FormBinding;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.quasadex.QuasaDexActivity;
import databinding.ActivityDevSummaryDetailsBinding;
import databinding.ActivityNotAttendingBinding;
import testing.AppRun;

/** Child care screens that the other screen tests leave, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChildCareScreensTest {

    /**
     * Runs before every test, so each test works against a newly started backend.
     */
    @Before
    public void backend() {
        AppRun.backend();
    }

    /** An injury report needs a tagged child (IncidentListActivity's add has none); a complete one is stored and listed. */
    @Test
    public void completeInjuryReportIsStoredAndListed() {
        signIn("alice@sunnyhill.example", "staffpass");
        // IncidentListActivity's add: no child extra; sending asks for one and sends nothing.
        String before = AppRun.stored("injuries");
        GalneZaActivity untagged = AppRun.launch(GalneZaActivity.class);
        untagged.getToolbarBinding().getIvLBInfo().performClick();
        // The toast is read only after 500 ms of idling, giving the send attempt time to raise it.
        AppRun.idle(500);
        assertEquals("Please tag a child", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRun.stored("injuries"));

        // ChildMenuClickListener 1: the whole child.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalneZaActivity.class)
                .putExtra("intent_injury_child", child(MIA));
        GalneZaActivity form = AppRun.launch(GalneZaActivity.class, intent);
        FormBinding b = form.getBinding();
        // Dates go in as dd/MM/yyyy HH:mm text.
        b.getEdtIncidentDate().setText("15/01/2025 10:30");
        b.getEdtIncidentLoc().setText("Climbing frame");
        b.getEdtIncidentActivity().setText("Outdoor play");
        b.getEdtIncidentCause().setText("Slipped on the ladder");
        b.getEdtIncidentSurrounding().setText("Wet after rain");
        b.getEdtIncidentMissing().setText("None");
        b.getEdtIncidentRemoved().setText("None");
        b.getEdtActionMedicalStep().setText("Ice pack applied");
        b.getEdtNotiDirector().setText("Alice Director");
        b.getEdtNotiDirectorDate().setText("15/01/2025 10:45");
        b.getEdtWitnessName().setText("Ben Educator");
        AppRun.sign(b.getStaffSign());
        AppRun.sign(b.getWitnessSign());
        // The assertion confirms that AppRun.sign left strokes on the staff pad before the send is
        // tried.
        assertFalse("the staff pad is signed", b.getStaffSign().isEmpty());
        form.getToolbarBinding().getIvLBInfo().performClick();
        // No photo attached: the app asks before sending.
        AppRun.confirm();
        AppRun.waitStored("injuries", "Climbing frame");
        IncidentListActivity list = AppRun.launch(IncidentListActivity.class);
        AppRun.waitText(list, "Mia Smith");
        // Its detail names the staff member who completed it (the signed-in one).
        AppRun.rowWithText(list, "Mia Smith").performClick();
        Activity detail = AppRun.opened(InjuryDetailActivity.class);
        // The trailing " (" requires the staff name to be followed by a parenthesised part, not
        // merely to appear somewhere.
        AppRun.waitText(detail, "Alice Nguyen (");
    }

    @Test
    public void parentMarksChildNotAttendingWithSignature() {
        signIn("carla@parents.example", "parentpass");
        // HomeMenuDialog's "not attending" entry (parent): no extras.
        QuasaDexActivity screen = AppRun.launch(QuasaDexActivity.class);
        AppRun.waitText(screen, "Mia Smith");
        ActivityNotAttendingBinding b = screen.getBinding();
        b.inputField.setText("Family holiday");
        AppRun.sign(b.signatureView);
        AppRun.send(screen);
        AppRun.waitStored("nonattendances", "Family holiday");
        String stored = AppRun.stored("nonattendances");
        // The stored record must link both the child and her room by id.
        assertTrue(stored, stored.contains("\"childid\":\"" + MIA + "\"") && stored.contains("\"roomid\":\"5f1a00000000000000000101\""));
    }

    @Test
    public void childRecordsFromTheCentreShowOnTheChildMenuScreens() {
        // Records the centre's staff keep in the web portal.
        AppRun.seed("goals", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"title\":\"Self-help skills\","
                + "\"goal1\":\"Puts on own shoes\",\"startdate\":\"2025-01-06\",\"status\":\"In progress\"}");
        AppRun.seed("branotor", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"childname\":\"Mia Smith\",\"room\":\"Joeys\","
                + "\"staff\":\"Ben Educator\",\"period\":\"Term 1\",\"summarydate\":\"2025-03-01\",\"age\":\"3 years\"}");
        signIn("alice@sunnyhill.example", "staffpass");
        // ChildMenuClickListener 3, 8 and 14: the child's id (and name).
        AppRun.waitText(AppRun.launch(GarnoToActivity.class, childIntent(GarnoToActivity.class)), "Puts on own shoes");
        AppRun.waitText(AppRun.launch(BelvelixRecordActivity.class, childIntent(BelvelixRecordActivity.class)), "Immunisation record");
        Activity summaries = AppRun.launch(BranoTorActivity.class, childIntent(BranoTorActivity.class));
        AppRun.waitText(summaries, "Term 1");
        AppRun.rowWithText(summaries, "Term 1").performClick();
        Activity detail = AppRun.next(5_000);
        // The cast throws if another activity opened, so it checks the activity's type before
        // assertNotNull runs.
        assertNotNull("the summary opens", (BranoTorDetailActivity) detail);
        AppRun.waitText(detail, "Ben Educator");
    }

    @Test
    public void developmentalSummaryShowsEachNoteUnderItsLabel() {
        AppRun.seed("branotor", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"childname\":\"Mia Smith\",\"room\":\"Joeys\","
                + "\"staff\":\"Ben Educator\",\"period\":\"Term 2\",\"summarydate\":\"2025-06-01\",\"age\":\"3 years\","
                + "\"experiences\":\"Water play\",\"friends\":\"Plays with Leo\",\"educatorsnotes\":\"Settled well\","
                + "\"leadersnotes\":\"Ready for kinder\"}");
        signIn("alice@sunnyhill.example", "staffpass");
        Activity summaries = AppRun.launch(BranoTorActivity.class, childIntent(BranoTorActivity.class));
        AppRun.waitText(summaries, "Term 2");
        AppRun.rowWithText(summaries, "Term 2").performClick();
        BranoTorDetailActivity detail = (BranoTorDetailActivity) AppRun.next(5_000);
        AppRun.waitText(detail, "Water play");
        ActivityDevSummaryDetailsBinding b = detail.getBinding();
        assertEquals("Water play", b.devSummaryTvExperiences.getText().toString());
        assertEquals("Plays with Leo", b.devSummaryTvFriends.getText().toString());
        assertEquals("Settled well", b.devSummaryTvEducator.getText().toString());
        // The leaders' notes are expected in devSummaryTvEducation, the only view with no matching
        // name.
        assertEquals("Ready for kinder", b.devSummaryTvEducation.getText().toString());
    }

    @Test
    public void attendanceReportMovesByWeek() {
        signIn("alice@sunnyhill.example", "staffpass");
        AttendanceDetailActivity report = AppRun.launch(AttendanceDetailActivity.class);
        // The label uses the default locale, as the screen's date strip is expected to.
        SimpleDateFormat label = new SimpleDateFormat("dd MMM", Locale.getDefault());
        Calendar monday = Calendar.getInstance();
        // Monday of the current week, whose first day depends on the default locale; the report is
        // expected to open on it.
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        AppRun.waitText(report, label.format(monday.getTime()));
        ((View) report.getBinding().getLayoutLlDate().nextButton).performClick();
        // One tap on next must advance the shown week by exactly one.
        monday.add(Calendar.WEEK_OF_YEAR, 1);
        AppRun.waitText(report, label.format(monday.getTime()));
    }
}
