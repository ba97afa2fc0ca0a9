package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.binding2.CalendarSwipeBinding;
import app.binding2.ProfileBinding3;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import app.di.ViewIds;
import app.ui.click.EntityMapper;
import childdetail.ChildDetailFragment;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;
import testing.AppRun;

/** Child records and attendance screens, run against the backend stand-in as admin staff. */
@RunWith(RobolectricTestRunner.class)
public class ChildRecordsScreensTest {

    static final String CENTRE = "5f1a00000000000000000001";
    static final String MIA = "5f1a00000000000000000401";
    static final String ALICE_TOKEN = "/5f1a00000000000000000201/seed-token-alice";

    @Before
    public void signIn() {
        AppRun.backend();
        signIn("alice@sunnyhill.example", "staffpass");
    }

    @Test
    public void childProfileMenuOpensTheInjuryReportForTheChild() {
        Activity report = childMenuEntry(ViewIds.child_detail_menu_create_injury_report);
        assertNotNull("the injury report opens", report);
        AppRun.waitText(report, "Injury report");
        assertEquals(MIA, ((GalneZaActivity) report).getChildren().get(0).getId());
    }

    @Test
    public void immunisationRecordIsRefusedWithoutAPictureAndSentWithOne() throws Exception {
        BelvelixRecordActivity record = (BelvelixRecordActivity) childMenuEntry(ViewIds.child_detail_menu_belvelix_record);
        AppRun.waitText(record, "Immunisation record");
        AppRun.send(record);
        assertEquals(record.getString(R.string.err_belvelix_select), ShadowToast.getTextOfLatestToast());
        AppRun.idle(600); // the toolbar drops taps within 500 ms of the last
        assertFalse(AppRun.stored("belvelix").contains("Mia Smith"));

        record.findViewById(ViewIds.item_edit_media_btn_add).performClick();
        Intent camera = Shadows.shadowOf(record).getNextStartedActivityForResult().intent;
        // The camera screen returns the photo it saved on the device.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0/Pictures/1700000000002.jpg");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<MediaModel> taken = new ArrayList<>();
        taken.add(new MediaModel().copy(photo.getPath(), "image", "jpg", photo.getPath(), "", "", "", 0, 0, false));
        Shadows.shadowOf(record).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("intent_camera_media_selected", taken));
        AppRun.send(record);
        AppRun.waitStored("belvelix", "Mia Smith");
        assertTrue(AppRun.stored("belvelix"), AppRun.stored("belvelix").contains(".jpg"));
    }

    @Test
    public void allergiesListNamesTheChildWithAnAllergy() {
        Activity dietary = AppRun.launch(DietaryActivity.class);
        AppRun.waitText(dietary, "Mia Smith");
        assertTrue(AppRun.texts(dietary).contains("Allergies"));
    }

    @Test
    public void childMenuScreensOpenOnTheChild() {
        // ChildMenuClickListener 14 and 9: the child's id and name.
        Activity summaries = AppRun.launch(BranoTorActivity.class, childIntent(BranoTorActivity.class));
        AppRun.waitText(summaries, "There is no developmental summary for Mia Smith just yet.");
        Intent history = childIntent(ChildrenAttendancesActivity.class).putExtra("children_attendance_filter", "previous");
        AppRun.waitText(AppRun.launch(ChildrenAttendancesActivity.class, history), "Mia Smith");
    }

    /**
     * The profile menu's attendance history lists Mia's past booking under Previous and her coming
     * one under Upcoming; the past day, signed, is listed once.
     */
    @Test
    @Config(qualifiers = "h1200dp") // the calendar fills a short screen, leaving the list no room
    public void attendanceHistoryListsPastAndComingDaysAndSignsAPastDay() {
        String past = booking(LocalDate.now().minusDays(1));
        String coming = booking(LocalDate.now().plusDays(1));
        ChildrenAttendancesActivity history = (ChildrenAttendancesActivity) childMenuEntry(ViewIds.child_detail_menu_attendance_history);
        AppRun.waitText(history, past);
        assertFalse(AppRun.texts(history).contains(coming));

        AppRun.rowWithText(history, past).performClick(); // the row opens its confirmation
        AppRun.idle(300);
        ((CheckBox) history.findViewById(ViewIds.item_upcoming_days_cb_agreement)).setChecked(true);
        // Ticked but not signed: refused.
        history.findViewById(ViewIds.item_upcoming_days_btn_submit).performClick();
        assertEquals("Must sign signature", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.stored("attendances").contains("\"signaturein\""));
        AppRun.sign(history.findViewById(ViewIds.item_upcoming_days_sv));
        history.findViewById(ViewIds.item_upcoming_days_btn_submit).performClick();
        AppRun.waitStored("attendances", "\"signaturein\"");
        CalendarSwipeBinding list = history.getBinding();
        history.onRefresh(); // pulled down
        AppRun.waitFor("the list reloaded", () -> !list.swipeRefresh.isRefreshing(), 10_000);
        assertEquals(AppRun.texts(history).toString(), 1, Collections.frequency(AppRun.texts(history), past));

        list.spinnerFirst.setSelection(1); // Upcoming attendance
        AppRun.waitText(history, coming);
        assertFalse(AppRun.texts(history).contains(past));
    }

    @Test
    public void privateNoteAddedOnTheFormIsListed() throws Exception {
        // ChildMenuClickListener's default branch: the whole child.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateNoteActivity.class)
                .putExtra("intent_injury_child", child(MIA));
        PrivateNoteActivity list = AppRun.launch(PrivateNoteActivity.class, intent);
        AppRun.send(list);
        AddPrivateNoteActivity add = (AddPrivateNoteActivity) AppRun.next(5_000);
        assertNotNull("the add screen opens", add);
        add.getBinding().getAddPrivateNoteEdtText().setText("Settling in well after lunch");
        AppRun.send(add);
        AppRun.waitFor("the note saved", add::isFinishing, 10_000);
        String stored = AppRun.call("tasks/privatenotes/" + CENTRE + ALICE_TOKEN + "/" + MIA, null);
        assertTrue(stored, stored.contains("Settling in well after lunch"));
        AppRun.waitText(AppRun.launch(PrivateNoteActivity.class, intent), "Settling in well after lunch");
    }

    /** A nap of the day, a sleep and then the woke an hour and a half later, is totalled on the child's profile. */
    @Test
    public void childsDayTotalsTheNapFromSleepToWoke() {
        AppRun.seed("sleepchecks", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"sleep\":["
                + "{\"tag\":\"Sleep\",\"timestamp\":{\"$date\":1736942400000},\"username\":\"Alice Nguyen\"},"
                + "{\"tag\":\"Woke\",\"timestamp\":{\"$date\":1736947800000},\"username\":\"Alice Nguyen\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildDetailActivity.class)
                .putExtra("intent_child_details", MIA);
        ChildDetailActivity profile = AppRun.launch(ChildDetailActivity.class, intent);
        AppRun.waitText(profile, "Woke");
        AppRun.waitText(profile, "Total: 01 hour 30 Min");
    }

    // ---- helpers (shared with the other child screen tests) ----

    /** Opens Mia's profile (AppHelper's phone branch: the child's id), its menu, and the menu's entry; the screen it opens. */
    private static Activity childMenuEntry(int entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildDetailActivity.class)
                .putExtra("intent_child_details", MIA);
        ChildDetailActivity profile = AppRun.launch(ChildDetailActivity.class, intent);
        AppRun.waitText(profile, "Mia Smith");
        ChildDetailFragment fragment = (ChildDetailFragment) profile.getSupportFragmentManager()
                .findFragmentByTag(ChildDetailFragment.class.getName());
        // The header view that ChildDetailFragment gives the menu (ChildDetailClickListener 0).
        ((ProfileBinding3) fragment.getBinding()).getImvSocial().performClick();
        AppRun.idle(300);
        fragment.getPagerAdapter().requireView().findViewById(entry).performClick();
        return AppRun.next(5_000);
    }

    /** Signs in on the login form (AppRun.signIn); the main screen the sign-in opens is not part of these jobs. */
    static void signIn(String email, String password) {
        AppRun.signIn(email, password);
        AppRun.started(15_000); // the screen the sign-in opens comes after the user is stored
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Mia's booking of the day in the stand-in; the day as the attendance history shows it. */
    private static String booking(LocalDate day) {
        AppRun.seed("attendances", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"attendancedate\":\"" + day + "\",\"attending\":true}");
        return day.format(DateTimeFormatter.ofPattern("EEEE, MMM  dd, yyyy", Locale.US));
    }

    static Intent childIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("intent_injury_child", MIA)
                .putExtra("intent_injury_child_name", "Mia Smith");
    }

    /** The child as the app holds it: the stand-in's record mapped the way the repositories map it. */
    static UserModel child(String id) {
        for (UserEntity entity : new Gson().fromJson(AppRun.call("children/get/" + CENTRE + ALICE_TOKEN, null), UserEntity[].class)) {
            UserModel model = EntityMapper.toUserModel(entity);
            if (model.getId().equals(id)) {
                return model;
            }
        }
        throw new AssertionError("no child " + id);
    }
}
