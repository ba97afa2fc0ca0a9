package au.com.dortelio.ui.report;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.di.StringResources;
import au.com.dortelio.R;
import au.com.dortelio.ui.report.reports.ReportActivity;
import testing.AppRun;

/** Section 2.E of JOBS.md: the attendance page of ReportActivity, as ReportListingFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScreensTest {

    @Before
    public void signIn() {
        AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    /** A staff member signs a booked child in from the child's row, then out; the row shows who did it. */
    @Test
    public void childIsSignedInThenOut() {
        String today = android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date()).toString();
        AppRun.seed("attendances", "{\"centreid\":\"5f1a00000000000000000001\",\"childid\":\"5f1a00000000000000000401\","
                + "\"child\":\"Mia Smith\",\"roomid\":\"5f1a00000000000000000101\",\"roomname\":\"Joeys\","
                + "\"date\":\"" + today + "\",\"attendancedate\":\"" + today + "\",\"attending\":true}"); // the centre's booking
        // A row signs in or out only on today's page (DateUtils.isToday, which reads the Android clock):
        // Robolectric's clock starts in 1970, so it is set to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("intent_report_page", RuntimeEnvironment.getApplication().getString(StringResources.title_attendance));
        ReportActivity report = AppRun.launch(ReportActivity.class, intent);
        AppRun.waitText(report, "Mia Smith");

        signRow(report);
        AppRun.waitStored("attendances", "\"signinparent\":\"Alice Nguyen\"");
        AppRun.waitText(report, "Signed in by Alice Nguyen");

        signRow(report);
        AppRun.waitStored("attendances", "\"signoutparent\":\"Alice Nguyen\"");
        AppRun.waitText(report, "Signed out by Alice Nguyen");
    }

    /** Taps the child's row and answers yes to "Do you want to sign Mia Smith in (out)?". */
    private static void signRow(ReportActivity report) {
        AppRun.rowWithText(report, "Mia Smith").performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }
}
