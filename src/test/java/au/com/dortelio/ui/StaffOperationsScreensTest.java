package au.com.dortelio.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsActivity;
import au.com.dortelio.ui.obtarex.ObtaRexActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity;
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity;
import testing.AppRun;

/** The staff operations screens (JOBS.md 2.G), run against the backend stand-in as a signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class StaffOperationsScreensTest {

    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String ALICE = CENTRE.replace("0001", "0201");
    private static final String TOKEN = "/" + ALICE + "/seed-token-alice";
    private String base;

    @Before
    public void signIn() {
        base = AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    @Test
    public void meetingAddedOnTheFormIsListedAndOpens() {
        AddStaffMeetingActivity add = AppRun.launch(AddStaffMeetingActivity.class);
        add.getBinding().getStaffMeetingAddTvTitle().setText("Term planning");
        add.getBinding().getStaffMeetingAddTvDate().setText("2025-02-03");
        add.getBinding().getStaffMeetingAddTvTime().setText("15:30");
        add.getBinding().getStaffMeetingAddTvAgenda().setText("Excursions");
        add.getBinding().getStaffMeetingAddTvNote().setText("Bring ideas");
        send(add);
        AppRun.waitFor("the meeting saved", add::isFinishing, 10_000);
        assertTrue(get("centre/velnovex/get/" + CENTRE + TOKEN).contains("Excursions"));

        StaffMeetingActivity list = AppRun.launch(StaffMeetingActivity.class);
        waitText(list, "Term planning");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        waitText(AppRun.next(5_000), "Excursions");
    }

    @Test
    public void hazardLoggedOnTheFormIsListed() {
        ElteRexAddActivity add = AppRun.launch(ElteRexAddActivity.class);
        add.getBinding().editText1.setText("Loose fence paling");
        add.getBinding().editText2.setText("2025-02-03");
        add.getBinding().editText3.setText("2025-02-10");
        add.getBinding().editText5.setText("Back yard");
        send(add);
        AppRun.waitFor("the hazard logged", add::isFinishing, 10_000);

        ElteRexActivity list = AppRun.launch(ElteRexActivity.class);
        waitText(list, "Loose fence paling");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        waitText(AppRun.next(5_000), "Back yard");
    }

    @Test
    public void messagePostedOnTheBoardIsListed() {
        AddMessageActivity add = AppRun.launch(AddMessageActivity.class);
        add.getBinding().searchInput.setText("Staff lunch on Friday");
        send(add);
        AppRun.waitFor("the message posted", add::isFinishing, 10_000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("intent_program_detail", "").putExtra("intent_open_from_push", false);
        waitText(AppRun.launch(MessageListActivity.class, intent), "Staff lunch on Friday");
    }

    @Test
    public void diaryEntryIsSentToTheCentre() {
        AddDalveLixActivity add = AppRun.launch(AddDalveLixActivity.class);
        add.getBinding().getEditTitle().setText("Fire drill");
        add.getBinding().getEditStartTime().setText("2025-02-03 09:00");
        add.getBinding().getEditEndTime().setText("2025-02-03 09:30");
        send(add);
        AppRun.waitFor("the diary entry added", add::isFinishing, 10_000);
        assertTrue(get("staff/diary/" + CENTRE + TOKEN).contains("Fire drill"));
        DalveLixActivity diary = AppRun.launch(DalveLixActivity.class);
        diary.loadDiaryCount(); // as a page's pull-to-refresh does: a list loaded before the pages exist reaches none
        waitText(diary, "Fire drill");
    }

    @Test
    public void pushForStaffIsSentAfterConfirming() {
        PushNotificationActivity push = AppRun.launch(PushNotificationActivity.class);
        push.getBinding().input.setText("Staff meeting moved to 4pm");
        push.getBinding().thirdLayout.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        send(push);
        confirm();
        AppRun.waitFor("the push sent", () -> get("notifications/staff/" + CENTRE + TOKEN + "/10/0")
                .contains("Staff meeting moved to 4pm"), 10_000);
    }

    @Test
    public void staffListAndRoomsShowTheCentre() {
        // Each row shows the staff member's job title in the name slot (the name only when there is none).
        waitText(AppRun.launch(StaffProfileActivity.class), "Centre Director");
        StaffCheckInActivity rooms = AppRun.launch(StaffCheckInActivity.class);
        waitText(rooms, "Wombats");
        waitText(AppRun.launch(EmployeeDetailsActivity.class), "Nguyen");
    }

    @Test
    public void timesheetsShowTheStaffShifts() throws ReflectiveOperationException {
        seed("timesheets", "{\"centreid\": \"" + CENTRE + "\", \"staffid\": \"" + ALICE + "\", \"staffname\": \"Alice Nguyen\","
                + " \"rosterin\": \"07:15\", \"rosterout\": \"15:45\", \"reportdate\": \"" + LocalDate.now() + "\","
                + " \"dayofweek\": \"" + LocalDate.now().getDayOfWeek() + "\"}");
        waitText(AppRun.launch(ObtaRexActivity.class), "Alice Nguyen");
        waitText(AppRun.launch(MyWeeklyTimeSheetsActivity.class), "07:15");
    }

    @Test
    public void rosterShowsTheDayShifts() throws ReflectiveOperationException {
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase(java.util.Locale.ROOT);
        seed("rosters", "{\"centreid\": \"" + CENTRE + "\", \"" + today + "\": [{\"staffid\": \"" + ALICE + "\","
                + " \"staff\": \"Alice Nguyen\", \"shift\": \"7 - 3\", \"start\": \"07:00\", \"end\": \"15:00\", \"room\": \"Koala Room\"}]}");
        waitText(AppRun.launch(RosterActivity.class), "Alice Nguyen");
    }

    @Test
    public void centreCheckInChecksTheUserIn() {
        CentreCheckInActivity checkIn = AppRun.launch(CentreCheckInActivity.class);
        checkIn.getBinding().actionText.performClick();
        // The stand-in keeps the status sent (it answers "blockout_added", not the "logged" the screen waits for).
        AppRun.waitFor("the check-in sent", () -> get("staff/getall/" + CENTRE + TOKEN).contains("centre checkin"), 10_000);
    }

    // --- helpers

    /** The stand-in's records of the kind, as text. */
    private static String stored(String kind) {
        try {
            Object server = field(AppRun.class, null, "server");
            Object store = field(server.getClass(), field(server.getClass(), server, "routes"), "store");
            Method all = store.getClass().getDeclaredMethod("all", String.class);
            all.setAccessible(true);
            return String.valueOf(all.invoke(store, kind));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(Activity activity) {
        View send = (View) ((au.com.dortelio.ui.base.BaseActivity<?>) activity).getToolbarBinding().Z;
        send.performClick();
        AppRun.idle(300);
    }

    /** Presses OK on the dialog shown last. */
    private static void confirm() {
        AppRun.idle(300);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppRun.idle(300);
    }

    private static void waitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            AppRun.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                    () -> texts(root, new StringBuilder()).indexOf(text) >= 0, 10_000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; it shows " + AppRun.texts(activity), e);
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a record of the kind into the stand-in's store (for data only another system creates: rosters, timesheets). */
    private static void seed(String kind, String json) throws ReflectiveOperationException {
        Object server = field(AppRun.class, null, "server");
        Object store = field(server.getClass(), field(server.getClass(), server, "routes"), "store");
        Method add = store.getClass().getDeclaredMethod("add", String.class, JsonObject.class);
        add.setAccessible(true);
        add.invoke(store, kind, JsonParser.parseString(json).getAsJsonObject());
    }

    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field f = (owner == null ? type : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
