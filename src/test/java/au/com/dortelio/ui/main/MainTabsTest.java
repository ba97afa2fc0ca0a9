package au.com.dortelio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.DetailFormBinding2;
import au.com.dortelio.R;
import app.home.HomeFragment;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity;
import au.com.dortelio.ui.menu.MenuFragment;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;
import au.com.dortelio.ui.view.SignatureView;
import fragment.NotificationsFragment;
import testing.AppRun;

/** The main shell (its tabs and menu drawer) as a parent uses it, and the staff hub's responsible-person card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainTabsTest {

    @Test
    public void notificationOpensItsPostAndAllAreMarkedRead() {
        AppRun.backend();
        // A push the centre sent about a post (made by the server's other users; dates as the server sends them).
        AppRun.seed("notifications", "{\"centreid\": \"5f1a00000000000000000001\", \"userid\": \"5f1a00000000000000000301\","
                + " \"notification\": \"Milo's new photo\", \"post\": \"5f1a0000000000000000f001\", \"read\": false,"
                + " \"createddate\": " + date("2026-12-01T09:00:00Z") + "}");
        AppRun.seed("notifications", "{\"centreid\": \"5f1a00000000000000000001\", \"userid\": \"5f1a00000000000000000301\","
                + " \"notification\": \"Excursion forms are due\", \"read\": false, \"createddate\": " + date("2026-11-30T09:00:00Z") + "}");
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity main = AppRun.next(10_000);
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        AppRun.waitText(main, "Milo's new photo");

        tapTarget(main, R.id.notifications_recycler_view, R.id.item_notification_tv_msg, "Milo's new photo",
                R.id.item_notification_cv).performClick();
        AppRun.idle(300);
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("5f1a0000000000000000f001", post.getStringExtra("intent_post_media"));

        // The tab's own toolbar: its right button ("read") marks all read after the confirm.
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(NotificationsFragment.class.getName());
        tab.requireView().findViewById(R.id.toolbar_btn_right).performClick();
        AppRun.confirm();
        AppRun.waitFor("all notifications read", () -> !AppRun.stored("notifications").contains("\"read\":false"), 10_000);
    }

    @Test
    public void calendarShowsTheMonthsEventsOfTheCentre() {
        AppRun.backend();
        // Events the centre put on its calendar, this month and in July 2021 (events come from the
        // centre's portal, filed by year and month).
        LocalDate today = LocalDate.now();
        String start = today.withDayOfMonth(20).atTime(10, 0).toInstant(ZoneOffset.UTC).toString();
        AppRun.seed("events", "{\"centreid\": \"5f1a00000000000000000001\", \"title\": \"Teddy bears picnic\","
                + " \"year\": \"" + today.getYear() + "\", \"month\": \"" + today.getMonthValue() + "\","
                + " \"startdatetime\": " + date(start) + ", \"enddatetime\": " + date(start) + "}");
        AppRun.seed("events", "{\"centreid\": \"5f1a00000000000000000001\", \"title\": \"Winter concert\","
                + " \"year\": \"2021\", \"month\": \"7\", \"startdatetime\": " + date("2021-07-20T10:00:00Z")
                + ", \"enddatetime\": " + date("2021-07-20T10:00:00Z") + "}");
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity main = AppRun.next(10_000);
        main.findViewById(R.id.main_bottom_btn_calendar).performClick();
        AppRun.waitText(main, "Teddy bears picnic");
        assertFalse(AppRun.shown(main), AppRun.shown(main).contains("Winter concert"));

        tapTarget(main, R.id.calendar_recycler_view, R.id.item_event_tv_title, "Teddy bears picnic", R.id.item_event_view).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void menuButtonOpensTheDrawerAndItsRowItsScreen() {
        Activity main = openDrawer();
        AppRun.rowWithText(main, "Statement invoices").performClick();
        Intent invoices = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StatementInvoicesActivity.class.getName(), invoices.getComponent().getClassName());
        // The centre's group offers re-enrolment for next year (the centre takes re-enrolments) and the family account the invitation of members.
        drawerRow(main, "Centre").performClick();
        AppRun.idle(300);
        drawerRow(main, "Re enrol for " + (LocalDate.now().getYear() + 1)).performClick();
        assertEquals(SubmittedWelteRexActivity.class, AppRun.next(5_000).getClass());
        drawerRow(main, "Invite family members").performClick();
        AppRun.waitText(AppRun.opened(InviteMembersActivity.class), "Invite family members");
    }

    @Test
    public void drawerGroupsOpenAndStayAfterTheMenuReloads() {
        Activity main = openDrawer();
        // Each group shows its entries on a tap: the centre's forms, the curriculum's show-more and the parent news.
        drawerRow(main, "Forms").performClick();
        drawerRow(main, "Curriculum program").performClick();
        drawerRow(main, "News/Newsletters").performClick();
        AppRun.idle(300);
        drawerRow(main, "Excursion Permission");
        drawerRow(main, "Show more");
        drawerRow(main, "Parent news");
        // Pulled down, the menu loads again and shows the groups as they were.
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuFragment) {
                ((MenuFragment) page).onRefresh();
            }
        }
        AppRun.idle(2_000);
        drawerRow(main, "Parent news");
        drawerRow(main, "Centre").performClick();
        AppRun.idle(300);
        drawerRow(main, "Library");
    }

    /** With the centre's loyalty program on, the family account group shows the family's points. */
    @Test
    public void drawerShowsTheLoyaltyPointsInTheFamilyAccount() {
        Activity main = openDrawer();
        AppRun.seed("loyaltypoints", "{\"centreid\": \"5f1a00000000000000000001\", \"userid\": \"5f1a00000000000000000301\","
                + " \"result\": \"120 points\"}");
        // The centre's config as ConfigLoadCoroutine stores it, with the loyalty program on.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("PREF_CONFIG_LOYALTY_PROGRAM", true).commit();
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuFragment) {
                ((MenuFragment) page).onRefresh();
            }
        }
        AppRun.idle(2_000);
        drawerRow(main, "120 points");
    }

    /**
     * The Forms group: two parents sign the centre's form, each signature under its own URL; then
     * the excursion's row opens the excursion, and its signed permission is stored.
     */
    @Test
    public void formsGroupTakesSignedFormsAndOpensTheExcursion() {
        AppRun.backend();
        AppRun.seed("excursions", "{\"centreid\": \"5f1a00000000000000000001\", \"isExcursion\": true,"
                + " \"title\": \"Botanic garden visit\", \"excursiontitle\": \"Botanic garden visit\", \"excursiondate\": \"2027-03-04\"}");
        AppRun.signIn("dev@parents.example", "parentpass2");
        sendSignedForm(AppRun.opened(MainActivity.class));
        AppRun.waitStored("formsubmissions", "Dev Patel");
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity main = AppRun.opened(MainActivity.class);
        sendSignedForm(main);
        AppRun.waitStored("formsubmissions", "Carla Smith");
        Set<String> signatures = new HashSet<>();
        for (Matcher m = Pattern.compile("\"signature\":\"([^\"]+)\"").matcher(AppRun.stored("formsubmissions")); m.find(); ) {
            signatures.add(m.group(1));
        }
        assertEquals(signatures.toString(), 2, signatures.size());

        drawerRow(main, "Botanic garden visit").performClick();
        ExcursionActivity excursion = AppRun.opened(ExcursionActivity.class);
        AppRun.waitText(excursion, "Botanic garden visit");
        DetailFormBinding2 permission = excursion.getBinding();
        permission.getEmergencyContactInput().setText("Rosa Smith");
        permission.getRelationshipInput().setText("Grandmother");
        permission.getEmergencyContactNoInput().setText("0400 111 222");
        // No child picked yet: refused, the child field shows its error icon (CustomEditText shows no error text).
        permission.actionText.performClick();
        assertNotNull(permission.contentBinding.getChildField().getCompoundDrawables()[2]);
        assertFalse(AppRun.stored("excursions").contains("Grandmother"));
        permission.contentBinding.getChildField().performClick();
        AppRun.idle(300);
        ListView children = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        children.performItemClick(children.getChildAt(0), 0, 0);
        AppRun.confirm();
        AppRun.sign(permission.signatureView);
        permission.actionText.performClick();
        AppRun.waitStored("excursions", "Grandmother");
    }

    /** Opens the form of the drawer's Forms group, answers it, signs it and sends it. */
    private static void sendSignedForm(Activity main) {
        openDrawer(main);
        drawerRow(main, "Forms").performClick();
        AppRun.idle(300);
        drawerRow(main, "Excursion Permission").performClick();
        FormDetailsActivity form = AppRun.opened(FormDetailsActivity.class);
        AppRun.waitText(form, "Yes");
        AppRun.find(form.getWindow().getDecorView(), RadioButton.class).performClick(); // "Yes"
        AppRun.sign(AppRun.find(form.getWindow().getDecorView(), SignatureView.class));
        form.getBinding().actionText.performClick();
    }

    /** A staff member's drawer lists the centre's rooms: a room opens to its children, a child's row to the child's profile. */
    @Test
    public void staffDrawerRoomOpensToItsChildsProfile() {
        AppRun.staff();
        AppRun.next(10_000);
        Activity main = AppRun.launch(MainActivity.class);
        openDrawer(main);
        AppRun.waitText(main, "Joeys");
        AppRun.rowWithText(main, "Joeys").performClick();
        AppRun.waitText(main, "Mia Smith");
        AppRun.rowWithText(main, "Mia Smith").performClick();
        Intent[] opened = new Intent[1];
        AppRun.waitFor("the child's profile", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && opened[0].getComponent().getClassName().equals(
                ChildDetailActivity.class.getName()), 10_000);
        assertEquals("5f1a00000000000000000401", opened[0].getStringExtra("intent_child_details"));
    }

    @Test
    public void responsiblePersonSignedInAtTheKioskShowsOnTheStaffHub() {
        AppRun.staff();
        assertEquals(ReportListingActivity.class, AppRun.next(10_000).getClass());
        PublicModeActivity kiosk = AppRun.launch(PublicModeActivity.class);
        AppRun.rowWithText(kiosk, kiosk.getString(R.string.responsible_person)).performClick();
        AppRun.idle(500);
        Dialog rp = ShadowDialog.getLatestDialog();
        ((TextView) rp.findViewById(R.id.pin_edt)).setText("Alice Nguyen");
        AppRun.sign(rp.findViewById(R.id.centre_check_in_sv));
        ((CheckBox) rp.findViewById(R.id.centre_check_in_cb_agreement)).setChecked(true);
        rp.findViewById(R.id.btn_ok).performClick();
        AppRun.waitStored("rpsignins", "Alice Nguyen");

        ReportListingActivity hub = AppRun.launch(ReportListingActivity.class);
        AppRun.waitFor("the responsible person on the hub's card", () -> "Alice Nguyen".contentEquals(
                ((TextView) hub.findViewById(R.id.tv_rp_name_listing)).getText()), 10_000);
    }

    /** Signs the parent in and opens the main screen's menu drawer with the toolbar's menu button; returns the main screen. */
    private static Activity openDrawer() {
        AppRun.parent();
        Activity main = AppRun.next(10_000);
        openDrawer(main);
        AppRun.waitText(main, "Statement invoices");
        return main;
    }

    /** Opens the main screen's menu drawer with the home tab's menu button. */
    private static void openDrawer(Activity main) {
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        home.requireView().findViewById(R.id.toolbar_btn_left).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides in as frames are drawn (Robolectric draws none by itself).
        Bitmap frame = Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888);
        AppRun.waitFor("the drawer open", () -> {
            main.getWindow().getDecorView().draw(new Canvas(frame));
            return drawer.isDrawerOpen(GravityCompat.START);
        }, 5_000);
    }

    /** The drawer's row showing the text, with the list scrolled down to it as the user does. */
    private static View drawerRow(Activity main, String text) {
        RecyclerView list = main.findViewById(R.id.menu_recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount() && !AppRun.texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return AppRun.rowWithText(main, text);
    }

    /** The tap target (view id target) of the row of the list whose text view (id text) shows the text. */
    private static View tapTarget(Activity main, int list, int text, String shown, int target) {
        ViewGroup rows = main.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shown.contentEquals(((TextView) row.findViewById(text)).getText())) {
                return row.findViewById(target);
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** The instant as the server's JSON holds a date. */
    private static String date(String instant) {
        return "{\"$date\": " + Instant.parse(instant).toEpochMilli() + "}";
    }
}
