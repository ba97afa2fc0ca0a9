/*
 * Drives the staff operations screens end to end under Robolectric. Each test launches an activity
 * through AppRun, fills its bound views and submits with AppRun.send. It then checks one of three
 * things: the backend's reply from AppRun.call, a stored collection from AppRun.stored, or text
 * that a list or details screen later shows. The @Before step signs in before every test. CENTRE
 * and TOKEN build the centre-scoped request paths, so seeded records and calls must carry the same
 * centre id. In each test that seeds data, AppRun.seed runs before the screen that should show it
 * is launched.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsActivity;
import au.com.dortelio.ui.obtarex.ObtaRexActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.ui.postdetails.MediaScreensTest;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity;
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity;
import testing.AppRun;

/** The staff operations screens, run against the backend stand-in as a signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class StaffOperationsScreensTest {

    /**
     * Centre id that every seeded record carries and that each request path is built from.
     */
    private static final String CENTRE = "5f1a00000000000000000001";
    /**
     * Derived by swapping CENTRE's "0001" for "0201", giving 5f1a00000000000000000201; the
     * timesheet and roster seeds use it as the staff id, and the likes check looks for it.
     */
    private static final String ALICE = CENTRE.replace("0001", "0201");
    /**
     * Appended right after CENTRE in each AppRun.call path, as in "centre/velnovex/get/" + CENTRE
     * + TOKEN, giving a /user id/token suffix.
     */
    private static final String TOKEN = "/" + ALICE + "/seed-token-alice";

    /**
     * Runs before each test, so every screen below opens under the staff account.
     */
    @Before
    public void signIn() {
        AppRun.staff();
    }

    @Test
    public void meetingAddedOnTheFormIsListedAndOpens() {
        AddStaffMeetingActivity add = AppRun.launch(AddStaffMeetingActivity.class);
        add.getBinding().getStaffMeetingAddTvTitle().setText("Term planning");
        add.getBinding().getStaffMeetingAddTvDate().setText("2025-02-03");
        add.getBinding().getStaffMeetingAddTvTime().setText("15:30");
        add.getBinding().getStaffMeetingAddTvAgenda().setText("Excursions");
        add.getBinding().getStaffMeetingAddTvNote().setText("Bring ideas");
        // Submits the form; the next line treats the add screen finishing as the sign that the
        // save completed.
        AppRun.send(add);
        AppRun.waitFor("the meeting saved", add::isFinishing, 10_000);
        // Checks the backend's own reply rather than the screen, so a form that closed without
        // storing the meeting fails here.
        assertTrue(AppRun.call("centre/velnovex/get/" + CENTRE + TOKEN, null).contains("Excursions"));

        StaffMeetingActivity list = AppRun.launch(StaffMeetingActivity.class);
        AppRun.waitText(list, "Term planning");
        // Taps the first row, expected to be the meeting just saved; AppRun.next picks up the
        // screen the tap starts, and the agenda must appear there.
        list.getBinding().recyclerView.getChildAt(0).performClick();
        AppRun.waitText(AppRun.next(5_000), "Excursions");
    }

    @Test
    public void hazardLoggedOnTheFormIsListed() {
        ElteRexAddActivity add = AppRun.launch(ElteRexAddActivity.class);
        // The form's fields by their ids (alphabetical in the binding): comment, due date, issue, location, solution.
        add.getBinding().editText3.setText("Loose fence paling");
        add.getBinding().editText2.setText("2025-02-10");
        add.getBinding().editText4.setText("Back yard");
        add.getBinding().editText1.setText("Near the sandpit");
        // Position 3 is zero-based; the details screen must later show the priority text that
        // matches it.
        add.getBinding().spinner.setSelection(3);
        AppRun.send(add);
        AppRun.waitFor("the hazard logged", add::isFinishing, 10_000);

        ElteRexActivity list = AppRun.launch(ElteRexActivity.class);
        AppRun.waitText(list, "Loose fence paling");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        // Kept in a variable so all three waits below check the same details activity.
        Activity details = AppRun.next(5_000);
        AppRun.waitText(details, "Back yard");
        // The priority picked (the fourth, high) and the comments show on the details.
        AppRun.waitText(details, details.getString(R.string.high));
        AppRun.waitText(details, "Near the sandpit");
    }

    @Test
    public void messagePostedOnTheBoardIsListed() {
        AddMessageActivity add = AppRun.launch(AddMessageActivity.class);
        add.getBinding().searchInput.setText("Staff lunch on Friday");
        AppRun.send(add);
        AppRun.waitFor("the message posted", add::isFinishing, 10_000);

        // The list screen reads these two extras: an empty program detail, and a flag saying it
        // was not opened from a push.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("intent_program_detail", "").putExtra("intent_open_from_push", false);
        AppRun.waitText(AppRun.launch(MessageListActivity.class, intent), "Staff lunch on Friday");
    }

    @Test
    public void messagePicturesShownAsPagesAreNotLiked() {
        // With the timeline setting off, a message's pictures show as pages, not thumbnails.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_setting_timeline_type", false).commit();
        // The seeded message comes from another user, whose id is CENTRE with "0202" in place of
        // "0001". Any like stored for ALICE afterwards can therefore only come from the board
        // itself.
        AppRun.seed("messages", "{\"centreid\": \"" + CENTRE + "\", \"userid\": \"" + CENTRE.replace("0001", "0202") + "\","
                + " \"username\": \"Ben Taylor\", \"post\": \"Art wall photos\","
                + " \"mediaurl\": \"https://storage.googleapis.com/media-bucket/image/art.jpg\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("intent_program_detail", "").putExtra("intent_open_from_push", false);
        MessageListActivity board = AppRun.launch(MessageListActivity.class, intent);
        AppRun.waitText(board, "Art wall photos");
        // Lets the board finish its pending work first, so a like made while the pages were
        // showing would already be stored.
        AppRun.settle(board);
        // The stored likes are also the failure message, so a failing run shows what was found.
        assertFalse(AppRun.stored("messagelikes"), AppRun.stored("messagelikes").contains(ALICE));
    }

    @Test
    public void messageWithAVideoOverTheLimitIsRefused() throws Exception {
        AddMessageActivity add = AppRun.launch(AddMessageActivity.class);
        add.getBinding().searchInput.setText("Sports day video");
        // A video over the plan's limit (250 MB at most), then one over the 10 MB warning.
        add.medias.add(video("sports-day.mp4", 260_000_000L));
        // 11 × 1024 × 1024 = 11 534 336 bytes, just above 10 × 1024 × 1024.
        add.medias.add(video("warm-up.mp4", 11L * 1024 * 1024));
        AppRun.send(add);
        // Gathers every text in the latest dialog's window, joined by newlines, so the assertion
        // message shows the whole dialog when the error is missing.
        String shown = String.join("\n", AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(shown, shown.contains(add.getString(R.string.err_maximum_media_size)));
    }

    /** A picked video of the given size (a sparse file in the app's cache). */
    private static MediaModel video(String name, long size) throws java.io.IOException {
        // Placed in the app's cache directory under the given name; a second call with the same
        // name reopens that file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Stretches the file to exactly size bytes without writing them, so its length on disk
            // equals the size handed to the model.
            out.setLength(size);
        }
        // The file path fills both path slots, and size is passed again, so the model and the file
        // on disk agree on the video's length.
        return new MediaModel().copy(file.getPath(), "video", "mp4", file.getPath(), "", "", "", 0, size, true);
    }

    @Test
    public void diaryEntryIsSentToTheCentre() {
        AddDalveLixActivity add = AppRun.launch(AddDalveLixActivity.class);
        add.getBinding().getEditTitle().setText("Fire drill");
        add.getBinding().getEditStartTime().setText("2025-02-03 09:00");
        add.getBinding().getEditEndTime().setText("2025-02-03 09:30");
        // A picture picked in the media editor goes with the entry.
        MediaScreensTest.deviceMedia();
        add.getBinding().image.performClick();
        EditMediaActivity edit = MediaScreensTest.editorWithDevicePicture();
        AppRun.send(edit);
        // Passes the editor's result back to the add form, as happens after the editor finishes.
        AppRun.result(edit, add);
        AppRun.send(add);
        AppRun.waitFor("the diary entry added", add::isFinishing, 10_000);
        // Reads the centre's diary back; the entry must carry its title and an uploaded image url
        // under the bucket's image folder.
        String entries = AppRun.call("staff/diary/" + CENTRE + TOKEN, null);
        assertTrue(entries, entries.contains("Fire drill") && entries.contains("https://storage.googleapis.com/media-bucket/image/"));
        // The diary opens, its list comes (a quick reply) before the pager has laid out its pages, and the pages show it.
        ActivityController<DalveLixActivity> opening = Robolectric.buildActivity(DalveLixActivity.class).create().start();
        // This 1 000 ms idle sits between start and resume, so the list reply arrives before the
        // pages exist.
        AppRun.idle(1_000);
        DalveLixActivity diary = opening.resume().visible().get();
        AppRun.waitText(diary, "Fire drill");
    }

    @Test
    public void pushForStaffIsSentAfterConfirming() {
        PushNotificationActivity push = AppRun.launch(PushNotificationActivity.class);
        push.getBinding().input.setText("Staff meeting moved to 4pm");
        // Opens the audience popup; its listener is then called directly with item 1, the second
        // entry.
        push.getBinding().thirdLayout.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        AppRun.send(push);
        // Confirms the dialog that send opens before anything goes out.
        AppRun.confirm();
        // Polls the staff notifications path, with "/10/0" after the token, until the new message
        // is listed.
        AppRun.waitFor("the push sent", () -> AppRun.call("notifications/staff/" + CENTRE + TOKEN + "/10/0", null)
                .contains("Staff meeting moved to 4pm"), 10_000);
    }

    @Test
    public void staffListAndRoomsShowTheCentre() {
        // Each row shows the staff member's job title in the name slot (the name only when there is none).
        AppRun.waitText(AppRun.launch(StaffProfileActivity.class), "Centre Director");
        // The rooms screen must list the signed-in centre's Wombats room.
        StaffCheckInActivity rooms = AppRun.launch(StaffCheckInActivity.class);
        AppRun.waitText(rooms, "Wombats");
        AppRun.waitText(AppRun.launch(EmployeeDetailsActivity.class), "Nguyen");
    }

    @Test
    public void timesheetsShowTheStaffShifts() throws ReflectiveOperationException {
        // Today's date and day name, such as MONDAY, go with the shift so that today's report and
        // the weekly screen both pick it up.
        AppRun.seed("timesheets", "{\"centreid\": \"" + CENTRE + "\", \"staffid\": \"" + ALICE + "\", \"staffname\": \"Alice Nguyen\","
                + " \"rosterin\": \"07:15\", \"rosterout\": \"15:45\", \"reportdate\": \"" + LocalDate.now() + "\","
                + " \"dayofweek\": \"" + LocalDate.now().getDayOfWeek() + "\"}");
        // Today's report shows the staff name; the weekly screen then shows the rostered start
        // time.
        AppRun.waitText(AppRun.launch(ObtaRexActivity.class), "Alice Nguyen");
        AppRun.waitText(AppRun.launch(MyWeeklyTimeSheetsActivity.class), "07:15");
    }

    @Test
    public void timesheetShowsStaffNotYetCheckedIn() {
        // Unlike the seed above, this one has rostered hours and no day of week; the report must
        // show 8h 30m for a shift with no check-in yet.
        AppRun.seed("timesheets", "{\"centreid\": \"" + CENTRE + "\", \"staffid\": \"" + ALICE + "\", \"staffname\": \"Alice Nguyen\","
                + " \"rosterin\": \"07:15\", \"rosterout\": \"15:45\", \"rosterhours\": \"8h 30m\", \"reportdate\": \"" + LocalDate.now() + "\"}");
        AppRun.waitText(AppRun.launch(ObtaRexActivity.class), "8h 30m");
    }

    @Test
    public void rosterShowsTheDayShifts() throws ReflectiveOperationException {
        // Locale.ROOT keeps the lower-casing independent of the device locale; a day such as
        // MONDAY becomes "monday", the key the roster seed files the shift under.
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase(java.util.Locale.ROOT);
        AppRun.seed("rosters", "{\"centreid\": \"" + CENTRE + "\", \"" + today + "\": [{\"staffid\": \"" + ALICE + "\","
                + " \"staff\": \"Alice Nguyen\", \"shift\": \"7 - 3\", \"start\": \"07:00\", \"end\": \"15:00\", \"room\": \"Koala Room\"}]}");
        AppRun.waitText(AppRun.launch(RosterActivity.class), "Alice Nguyen");
    }
}
