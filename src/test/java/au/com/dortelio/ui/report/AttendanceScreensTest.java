package au.com.dortelio.ui.report;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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

/** The attendance page of ReportActivity, as ReportListingFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScreensTest {

    @Before
    public void signIn() {
        AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    /**
     * A staff member signs a booked child in from the child's row, then out; the row shows who did it,
     * and while signed in the child is on the sleep check and bottle pages.
     */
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
        AppRun.waitText(AppRun.reportPage(StringResources.sleep_check), "Mia Smith");
        AppRun.waitText(AppRun.reportPage(StringResources.title_bottle), "Mia Smith");

        signRow(report);
        AppRun.waitStored("attendances", "\"signoutparent\":\"Alice Nguyen\"");
        AppRun.waitText(report, "Signed out by Alice Nguyen");
    }

    /** From the row's swiped-out actions, Mia is marked not attending with a reason; the row shows the reason. */
    @Test
    public void childIsMarkedNotAttendingWithAReason() {
        ReportActivity report = openWithBooking();
        ((View) AppRun.rowWithText(report, "Mia Smith").getParent()).findViewById(R.id.item_attendance_btn_not_att).performClick();
        AppRun.idle(300);
        answerYes("Unwell today");
        AppRun.waitStored("attendances", "\"attending\":false");
        AppRun.waitStored("nonattendances", "\"comments\":\"Unwell today\"");
        AppRun.waitText(report, "Unwell today");
    }

    /** The comment typed in the sign-in dialog is kept with the attendance, shown on the child's row and in the row's "Comment" dialog. */
    @Test
    public void signInCommentIsShownOnTheRow() {
        ReportActivity report = openWithBooking();
        AppRun.rowWithText(report, "Mia Smith").performClick();
        AppRun.idle(300);
        android.app.Dialog signIn = ShadowDialog.getLatestDialog();
        answerYes("Dropped off by grandma");
        AppRun.waitStored("attendances", "\"comments\":\"Dropped off by grandma\"");
        AppRun.waitText(report, "Dropped off by grandma");
        AppRun.rowWithText(report, "Dropped off by grandma").performClick(); // the row's comment text
        AppRun.idle(300);
        android.app.Dialog comment = ShadowDialog.getLatestDialog();
        java.util.List<String> shown = AppRun.texts(comment.getWindow().getDecorView());
        org.junit.Assert.assertTrue("dialog shows " + shown, comment != signIn && shown.contains("Comment") && shown.contains("Dropped off by grandma"));
    }

    /** With a room picked, the ticked child is signed in by the toolbar's bulk sign-in button. */
    @Test
    public void tickedChildrenAreSignedInFromTheToolbar() {
        ReportActivity report = openWithBooking();
        Spinner rooms = report.findViewById(R.id.report_list_spn_room);
        rooms.setSelection(1); // the first room (0 is the quick sign-in view, where rows sign one by one)
        AppRun.idle(500);
        AppRun.waitText(report, "Mia Smith");
        AppRun.rowWithText(report, "Mia Smith").performClick(); // ticks the row
        AppRun.idle(300);
        ((View) report.getToolbarBinding().C0).performClick();
        AppRun.confirm();
        AppRun.waitStored("attendances", "\"signinparent\":\"Alice Nguyen\"");
        AppRun.waitText(report, "Signed in by Alice Nguyen");
    }

    /** A report's attendance entries are mapped to attendance models that keep who signed the child in. */
    @Test
    public void reportAttendancesKeepWhoSignedIn() {
        au.com.dortelio.entity.ReportEntity entity = new au.com.dortelio.entity.ReportEntity();
        entity.setAttendances(new java.util.ArrayList<>(java.util.List.of(new au.com.dortelio.entity.AttendanceEntity(
                true, "Alice Nguyen", "5f1a00000000000000000201", null, "", null, null, null, ""))));
        au.com.dortelio.domain.model.AttendanceModel attendance =
                app.ui.click.EntityMapper.toReportModel(entity).getAttendances().get(0);
        org.junit.Assert.assertEquals("Alice Nguyen", attendance.getSignInPerson());
    }

    /** Today's booking of Mia Smith in the stand-in, then the attendance page opened on today. */
    static ReportActivity openWithBooking() {
        String today = android.text.format.DateFormat.format("yyyy-MM-dd", new java.util.Date()).toString();
        AppRun.seed("attendances", "{\"centreid\":\"5f1a00000000000000000001\",\"childid\":\"5f1a00000000000000000401\","
                + "\"child\":\"Mia Smith\",\"roomid\":\"5f1a00000000000000000101\",\"roomname\":\"Joeys\","
                + "\"date\":\"" + today + "\",\"attendancedate\":\"" + today + "\",\"attending\":true}");
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // rows sign only on today's page
        ReportActivity report = AppRun.reportPage(StringResources.title_attendance);
        AppRun.waitText(report, "Mia Smith");
        return report;
    }

    /** Types the comment into the confirm dialog shown last and answers yes. */
    private static void answerYes(String comment) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText(comment);
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    /** Taps the child's row and answers yes to "Do you want to sign Mia Smith in (out)?". */
    private static void signRow(ReportActivity report) {
        AppRun.rowWithText(report, "Mia Smith").performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }
}
