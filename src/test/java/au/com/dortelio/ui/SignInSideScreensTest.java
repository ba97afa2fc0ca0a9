/*
 * Drives the login screen's side flows: each test starts from a freshly launched AuthActivity,
 * clicks a link by view id, fills fields, then polls AppRun until the backend has stored a record
 * or a toast appears. The two wait-list tests share sendWaitList, which walks all three steps and
 * returns only once the record is stored, so callers can read the waitlist collection straight
 * away. The visitor test signs in as staff and uses the kiosk screen rather than the login form.
 * Text is typed through type, which needs each id to resolve to a TextView on the given screen.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import au.com.dortelio.R;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.view.DrawableEditText;
import au.com.dortelio.ui.waitlist.WaitListActivity;
import testing.AppRun;

/**
 * The sign-in screen's side screens, opened from the login form's links: forgot password, request
 * access, the terms (EULA) and the wait list.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInSideScreensTest {

    /**
     * Reassigned before every test, so no test sees another's screen state.
     */
    private Activity auth;

    @Before
    public void openLogin() {
        AppRun.backend();
        auth = AppRun.launch(AuthActivity.class);
    }

    @Test
    public void forgotPasswordAndRequestAccessSendTheEmail() {
        auth.findViewById(R.id.btn_for_got).performClick();
        // The idle lets the forgot-password form replace the login form before its field is looked
        // up; a missing id would return null and the cast and call would fail.
        AppRun.idle(300);
        ((DrawableEditText) auth.findViewById(R.id.forgot_edt_email)).getInputView().setText("new.parent@mail.example");
        auth.findViewById(R.id.forgot_btn_submit).performClick();
        // Both forms write to the accessrequests collection, so each wait is keyed on its own
        // email address.
        AppRun.waitStored("accessrequests", "new.parent@mail.example");
        AppRun.waitFor("the sent message", () -> auth.getString(R.string.msg_send_forgot_password_success)
                .equals(ShadowToast.getTextOfLatestToast()), 10_000);

        // Back returns to the login form, where the request-access link lives.
        auth.onBackPressed();
        AppRun.idle(300);
        auth.findViewById(R.id.btn_request).performClick();
        AppRun.idle(300);
        ((DrawableEditText) auth.findViewById(R.id.request_access_edt_email)).getInputView().setText("grandpa@mail.example");
        auth.findViewById(R.id.request_access_btn_submit).performClick();
        AppRun.waitStored("accessrequests", "grandpa@mail.example");
        AppRun.waitFor("the request sent message", () -> auth.getString(R.string.msg_email_request_success)
                .equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void waitListTakesThreeStepsAndIsStored() {
        Activity wait = sendWaitList(R.id.wait_list_step_2_cb_day_mon_1, R.id.wait_list_step_2_cb_day_wed_1);
        assertEquals(WaitListActivity.class, wait.getClass());
        String stored = AppRun.stored("waitlist");
        // The values come from all three steps: names and phone from the first, the child and days
        // from the second, the comment from the third; ticking Monday and Wednesday stores
        // "mon,wed".
        for (String value : new String[] {"Dana", "0400111222", "Milo", "mon,wed", "From March"}) {
            assertTrue(value + " in " + stored, stored.contains(value));
        }
        // The surname gets its own check because "Lee" is also the parent's surname; the pattern
        // accepts either "child1surname":"Lee" or child1surname=Lee, and (?s) lets .* cross
        // newlines.
        assertTrue(stored, stored.matches("(?s).*child1surname\"?[:=]\"?Lee.*"));
        // The record is stored before the screen closes, so the close and the toast are checked
        // after it.
        AppRun.waitFor("the wait list to close", wait::isFinishing, 10_000);
        assertEquals(wait.getString(R.string.msg_wait_list_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitListStoresTuesdayAsTue() {
        sendWaitList(R.id.wait_list_step_2_cb_day_tue_1, R.id.wait_list_step_2_cb_day_thu_1);
        String stored = AppRun.stored("waitlist");
        // Same pattern form as above, here for the days field, so Tuesday and Thursday must come
        // out as "tue,thu".
        assertTrue(stored, stored.matches("(?s).*child1days\"?[:=]\"?tue,thu.*"));
    }

    /** Fills the wait list's three steps for Dana and her child Milo, ticking the two day boxes, and waits until it is stored. */
    private Activity sendWaitList(int firstDay, int secondDay) {
        auth.findViewById(R.id.btn_wait_list).performClick();
        Activity wait = AppRun.next(5_000);
        type(wait, R.id.wait_list_step_1_edt_first_name, "Dana");
        type(wait, R.id.wait_list_step_1_edt_sur_name, "Lee");
        type(wait, R.id.wait_list_step_1_edt_email, "dana@mail.example");
        type(wait, R.id.wait_list_step_1_edt_phone, "0400111222");
        wait.findViewById(R.id.wait_list_step_1_btn_next).performClick();
        // Each next button swaps in the following step; the idle lets it appear before its fields
        // are typed into.
        AppRun.idle(300);
        type(wait, R.id.wait_list_step_2_edt_first_name_1, "Milo");
        type(wait, R.id.wait_list_step_2_edt_sur_name_1, "Lee");
        ((CheckBox) wait.findViewById(firstDay)).setChecked(true);
        ((CheckBox) wait.findViewById(secondDay)).setChecked(true);
        wait.findViewById(R.id.wait_list_step_2_btn_next).performClick();
        AppRun.idle(300);
        type(wait, R.id.wait_list_step_3_edt_comment, "From March");
        wait.findViewById(R.id.wait_list_step_3_btn_next).performClick();
        // Waiting on the parent's email means the record exists by the time the caller reads it.
        AppRun.waitStored("waitlist", "dana@mail.example");
        return wait;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void visitorSignsInThenOut() {
        // Two visitors are signed in so the sign-out list later has more than one row to choose
        // from.
        AppRun.signIn("ben@sunnyhill.example", "educator");
        for (String name : new String[] {"Walt Visitor", "Vera Visitor"}) {
            // A new kiosk for each visitor, so each sign-in starts from the kiosk's menu.
            PublicModeActivity kiosk = AppRun.launch(PublicModeActivity.class);
            AppRun.rowWithText(kiosk, kiosk.getString(R.string.attendance_visitor_sign_in)).performClick();
            AppRun.idle(500);
            type(kiosk, R.id.edt_name, name);
            type(kiosk, R.id.edt_contact, "0400999888");
            type(kiosk, R.id.edt_company, "Plumbing Co");
            type(kiosk, R.id.edt_comment, "Fix the tap");
            AppRun.sign(kiosk.findViewById(R.id.signature_view));
            kiosk.findViewById(R.id.btn_sign_in).performClick();
            AppRun.waitStored("visitors", name);
            AppRun.waitFor("the signed-in message", () -> kiosk.getString(R.string.attendance_visitor_signed_in)
                    .equals(ShadowToast.getTextOfLatestToast()), 10_000);
            // Cleared so the next pass cannot match the toast left by the previous visitor.
            ShadowToast.reset();
        }
        String stored = AppRun.stored("visitors");
        for (String value : new String[] {"0400999888", "Plumbing Co", "Fix the tap", "signin"}) {
            assertTrue(value + " in " + stored, stored.contains(value));
        }

        // The first visitor is picked, then the second instead (its row ticked), and signed out.
        PublicModeActivity again = AppRun.launch(PublicModeActivity.class);
        AppRun.rowWithText(again, again.getString(R.string.attendance_visitor_sign_out)).performClick();
        AppRun.waitText(again, "Vera Visitor");
        // The list shows the visitors in the order they signed in.
        assertTrue(AppRun.shown(again), AppRun.shown(again).indexOf("Walt Visitor") < AppRun.shown(again).indexOf("Vera Visitor"));
        // Clicking the first row and then the second must leave only the second ticked: the list
        // keeps one choice at a time.
        AppRun.rowWithText(again, "Walt Visitor").performClick();
        AppRun.rowWithText(again, "Vera Visitor").performClick();
        AppRun.idle(300);
        assertTrue(((CheckBox) AppRun.rowWithText(again, "Vera Visitor").findViewById(R.id.item_cb)).isChecked());
        assertFalse(((CheckBox) AppRun.rowWithText(again, "Walt Visitor").findViewById(R.id.item_cb)).isChecked());
        AppRun.sign(again.findViewById(R.id.signature_view));
        again.findViewById(R.id.btn_submit).performClick();
        AppRun.waitStored("visitors", "signout");
        AppRun.waitFor("the signed-out message", () -> again.getString(R.string.attendance_visitor_signed_out)
                .equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The sign-out is the visitor's own record (one record, signed in and out), off the sign-out list.
        String visits = AppRun.stored("visitors");
        // indexOf equal to lastIndexOf means the name occurs once, so signing out updated the
        // existing record instead of adding a new one.
        assertEquals(visits, visits.indexOf("Vera Visitor"), visits.lastIndexOf("Vera Visitor"));
        assertTrue(visits, visits.contains("signatureout"));
        // A later kiosk lists only visitors still on the premises: the first remains, the second
        // is gone.
        PublicModeActivity later = AppRun.launch(PublicModeActivity.class);
        AppRun.rowWithText(later, later.getString(R.string.attendance_visitor_sign_out)).performClick();
        AppRun.waitText(later, "Walt Visitor");
        assertFalse(AppRun.shown(later), AppRun.texts(later).contains("Vera Visitor"));
    }


    /**
     * A null or non-TextView result for the id makes this throw, failing the test at the step that
     * typed.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void termsLinkOpensTheEula() {
        // The terms row fires an ACTION_VIEW intent for the hosted EULA page; Robolectric records
        // the intent instead of opening anything.
        auth.findViewById(R.id.layout_term).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.portal.example/eula.html", view.getDataString());
    }
}
