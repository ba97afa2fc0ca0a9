/*
 * Runs staff-side jobs under Robolectric after a @Before that prepares the backend and signs in
 * one staff member. Each test seeds backend collections with JSON built from CENTRE and the staff
 * ids derived from it, opens a screen directly or with the intent another screen would send,
 * clicks views, then polls AppRun for stored records, toasts or shown text. Chains of pickers are
 * driven by hand: each intent started for a result is launched as its own activity, and the
 * results are fed back with receiveResult, innermost first. The helpers viewTexts and card read
 * what a view tree or the message board currently shows.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.binding2.EditTextGridLayout;
import app.checklist.ChecklistFragment;
import app.fragment.person.UvAlertDialogFragment;
import app.dortelio.helper.FeatureFlags;
import au.com.dortelio.R;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.add.SelectMediaActivity;
import au.com.dortelio.ui.hazardlogs.add.SelectStaffActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.obtarex.ObtaRexActivity;
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.ui.torrinia.TorriNiaActivity;
import au.com.dortelio.ui.view.messageview.MessageView;
import testing.AppRun;

/** Staff operations jobs that the other screen tests leave, as a signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class StaffOperationsMoreTest {

    /**
     * Every seeded record uses this centre id, and both staff ids below are derived from it.
     */
    private static final String CENTRE = "5f1a00000000000000000001";
    /**
     * replace swaps the only "0001", which is at the end, so ALICE is "5f1a00000000000000000201"
     * and BEN ends in "0202"; the stored-record checks look for these exact strings.
     */
    private static final String ALICE = CENTRE.replace("0001", "0201");
    private static final String BEN = CENTRE.replace("0001", "0202");

    @Before
    public void signIn() {
        AppRun.backend();
        // Every test runs as this member, so the read, roster and timesheet checks expect ALICE's
        // id.
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void messageBoardIsSearchedReadAndBlocked() {
        // Two posts from the other staff member; only the second contains "swap", which the search
        // below relies on.
        for (String post : new String[] {"Nappy stock is low", "Who can swap my Friday shift?"}) {
            AppRun.seed("messages", "{\"centreid\": \"" + CENTRE + "\", \"userid\": \"" + BEN + "\", \"username\": \"Ben Taylor\","
                    + " \"post\": \"" + post + "\"}");
        }
        // The board is opened only after this flag reports enabled, which happens once the
        // centre's configuration has loaded.
        AppRun.waitFor("the centre's config", FeatureFlags::isDalveLixEnabled, 20_000);
        // As a notification opens the board (NotificationsFragment): the whole list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("intent_program_detail", "").putExtra("intent_open_from_push", false);
        MessageListActivity board = AppRun.launch(MessageListActivity.class, intent);
        AppRun.waitText(board, "Nappy stock is low");

        // Search: the board reloads with the messages that hold the words.
        board.getBinding().searchView.getSearchView().setText("swap");
        // Setting the text alone does not search; the editor's search action triggers the reload.
        board.getBinding().searchView.getSearchView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the other post to vanish proves the filtered reload ran, not just that the
        // matching post was still shown from before.
        AppRun.waitFor("the search", () -> !AppRun.shown(board).contains("Nappy stock is low"), 20_000);
        AppRun.waitText(board, "Who can swap my Friday shift?");
        board.getBinding().searchView.mBinding.getSearchViewBtnClose().performClick();
        AppRun.waitText(board, "Nappy stock is low");

        // Mark read: the read button goes, and the centre holds the confirmation.
        MessageView message = card(board, "Nappy stock is low");
        // action3 is the read button: visible before the click and expected to hide afterwards,
        // and each poll fetches the card again because rows may be rebound.
        assertEquals(View.VISIBLE, message.binding.action3.getVisibility());
        message.binding.action3.performClick();
        AppRun.waitFor("the read confirmed", () -> card(board, "Nappy stock is low").binding.action3.getVisibility() != View.VISIBLE, 20_000);
        // The stored message now carries the reader's id.
        assertTrue(AppRun.stored("messages"), AppRun.stored("messages").contains(ALICE));

        // Block: the message leaves the board, also when it opens again.
        card(board, "Nappy stock is low").binding.image2.performClick();
        // The popup is never tapped; its listener is called directly with the block item, and then
        // the confirm dialog is accepted.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.view_message_option_remove_block));
        AppRun.confirm();
        assertEquals("Message deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.shown(board).contains("Nappy stock is low"));
        // Reopening from the same intent shows the block is kept by the backend, not only removed
        // from the open list.
        MessageListActivity again = AppRun.launch(MessageListActivity.class, intent);
        AppRun.waitText(again, "Who can swap my Friday shift?");
        assertFalse(AppRun.shown(again).contains("Nappy stock is low"));
    }

    @Test
    public void staffChecksIntoARoomAfterConfirming() {
        StaffCheckInActivity rooms = AppRun.launch(StaffCheckInActivity.class);
        AppRun.waitText(rooms, "Wombats");
        // Tapping the room asks first; the check-in is made only after the confirm.
        AppRun.rowWithText(rooms, "Wombats").performClick();
        AppRun.confirm();
        AppRun.waitFor("the check-in", () -> "Checked in".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        assertTrue(AppRun.stored("users"), AppRun.stored("users").contains("\"status\":\"signin\""));
        // The staff hub's status line: the room, and the time worked since (seconds, not years).
        Activity hub = AppRun.launch(ReportListingActivity.class);
        AppRun.waitText(hub, "Currently in Wombats");
        // (?m) lets ^ and $ match each shown line, and the pattern accepts a line from 00:00:00 to
        // 00:09:59, so any larger elapsed value fails.
        AppRun.waitFor("the time worked", () -> java.util.regex.Pattern.compile("(?m)^00:0\\d:\\d\\d$").matcher(AppRun.shown(hub)).find(), 10_000);
    }

    @Test
    public void employeeDetailsSavedShowOnTheStaffProfile() {
        EmployeeDetailsActivity details = AppRun.launch(EmployeeDetailsActivity.class);
        AppRun.waitText(details, "Nguyen");
        EditTextGridLayout form = details.getBinding();
        form.getEdtDob().setText("1990-04-12");
        form.getEdtPhone().setText("0400 555 666");
        form.getEdtEmerContact().setText("Sam Nguyen");
        // The first name is required: nothing is sent without it.
        form.getEdtFirstName().setText("");
        // With the first name empty the send stores nothing; the idle gives any request time to
        // land before checking that the emergency contact is absent.
        AppRun.send(details);
        AppRun.idle(1_000);
        assertFalse(AppRun.stored("users").contains("Sam Nguyen"));
        form.getEdtFirstName().setText("Alice");
        AppRun.send(details);
        AppRun.waitFor("the details saved", () -> "Employee details updated".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        assertTrue(AppRun.stored("users").contains("Sam Nguyen"));
        // A fresh details screen has to load the phone number back from the store.
        AppRun.waitText(AppRun.launch(EmployeeDetailsActivity.class), "0400 555 666");

        // The staff list opens the member's profile, which shows the number.
        waitForProfile("Centre Director", "Alice Nguyen\n0400 555 666");
    }

    /** Taps the staff list's row and waits until the profile window shows the text. */
    private static void waitForProfile(String row, String text) {
        StaffProfileActivity staff = AppRun.launch(StaffProfileActivity.class);
        AppRun.waitText(staff, row);
        // Rows are found by the position text shown in the staff list.
        AppRun.rowWithText(staff, row).performClick();
        AppRun.idle(500);
        // The profile window: the fragment added last (the screen's banner comes with its layout).
        List<Fragment> fragments = staff.getSupportFragmentManager().getFragments();
        // If the click added no fragment, this picks an earlier one and the wait below times out.
        Fragment window = fragments.get(fragments.size() - 1);
        // viewTexts joins visible texts with newlines, so the expected text can span the name line
        // and the phone line.
        AppRun.waitFor("the profile", () -> viewTexts(window.requireView()).contains(text), 10_000);
    }

    @Test
    public void staffProfileWithAnEmptyNameShowsTheFirstNameAndSurname() {
        // The name is empty while first name and surname are set, so the profile must build "Priya
        // Shah" from the two parts; the row is found by its position, "Cook".
        AppRun.seed("users", "{\"centreid\": \"" + CENTRE + "\", \"usertype\": \"staff\", \"name\": \"\","
                + " \"firstname\": \"Priya\", \"surname\": \"Shah\", \"position\": \"Cook\"}");
        waitForProfile("Cook", "Priya Shah");
    }

    @Test
    public void checklistThatCannotBeCompletedIsSentWithTheReason() {
        // Dated today so the list shows it; its only switch item has an empty value, so the
        // checklist cannot be finished.
        AppRun.seed("checklists", "{\"_id\": \"5f1a00000000000000000c01\", \"centreid\": \"" + CENTRE + "\","
                + " \"date\": \"" + LocalDate.now() + "\", \"listtype\": \"Opening checks\", \"group\": \"Daily\","
                + " \"status\": \"Open\", \"checklist\": [{\"item\": \"Gate locked\", \"answertype\": \"switch\", \"value\": \"\"}]}");
        // As the staff notifications open it (CheckNotificationActivity).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChecklistActivity.class)
                .putExtra("intent_check_list_certain_staff", false);
        ChecklistActivity list = AppRun.launch(ChecklistActivity.class, intent);
        // The group row and then the list-type row open in turn.
        AppRun.waitText(list, "Daily");
        AppRun.rowWithText(list, "Daily").performClick();
        AppRun.waitText(list, "Opening checks");
        AppRun.rowWithText(list, "Opening checks").performClick();
        AppRun.waitText(list, "Gate locked");
        ChecklistFragment checklist = null;
        // Keeps the last ChecklistFragment found; with none, checklist stays null and the click
        // below throws.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            checklist = f instanceof ChecklistFragment ? (ChecklistFragment) f : checklist;
        }
        // Closing the unfinished checklist asks for a reason.
        checklist.requireToolbarBinding().getCloseButton().performClick();
        AppRun.idle(300);
        Dialog reason = ShadowDialog.getLatestDialog();
        // A reason is required: without one the dialog stays.
        reason.findViewById(R.id.dialog_child_note_btn_ok).performClick();
        // OK with an empty note leaves the dialog open.
        assertTrue(reason.isShowing());
        ((TextView) reason.findViewById(R.id.dialog_child_note_edt)).setText("Gate latch broken");
        reason.findViewById(R.id.dialog_child_note_btn_ok).performClick();
        AppRun.waitStored("checklists", "\"cannotcomplete\":\"Gate latch broken\"");
    }

    @Test
    public void rosterShiftsAreAcknowledged() {
        // Setting DAY_OF_WEEK moves within the current week as the default locale defines it; with
        // Sunday as the first day, a Sunday gives the next day's date.
        Calendar monday = Calendar.getInstance(); // the week the roster opens on
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // A Wednesday gives "wednesday", the key the seeded shift is stored under, so the shift
        // falls on today.
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase(Locale.ROOT);
        AppRun.seed("rosters", "{\"centreid\": \"" + CENTRE + "\", \"weekstarting\": \""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(monday.getTime()) + "\", \"" + today + "\": [{\"staffid\": \"" + ALICE + "\","
                + " \"staff\": \"Alice Nguyen\", \"shift\": \"7 - 3\", \"start\": \"07:00\", \"end\": \"15:00\", \"room\": \"Koala Room\"}]}");
        RosterActivity roster = AppRun.launch(RosterActivity.class);
        AppRun.waitText(roster, "Alice Nguyen");
        AppRun.rowWithText(roster, "Alice Nguyen").performClick();
        AppRun.idle(300);
        // The row opens a dialog whose button label shows whether the week is acknowledged.
        TextView acknowledge = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_roster_medication_btn_acknowledge);
        assertEquals("Acknowledge my shifts", acknowledge.getText().toString());
        acknowledge.performClick();
        // The stored acknowledgement lists ALICE's id.
        AppRun.waitStored("rosters", "\"acknowledgement\":[{\"staffid\":\"" + ALICE + "\"}]");

        // Opened again, the week shows as acknowledged.
        RosterActivity again = AppRun.launch(RosterActivity.class);
        AppRun.waitText(again, "Alice Nguyen");
        AppRun.rowWithText(again, "Alice Nguyen").performClick();
        AppRun.idle(300);
        acknowledge = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_roster_medication_btn_acknowledge);
        // On the second opening the label has changed and the button is disabled.
        assertEquals("Roster acknowledged", acknowledge.getText().toString());
        assertFalse(acknowledge.isEnabled());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void timesheetsAreSortedByTimeOrName() {
        // Ben starts earlier (06:30 against 07:15) but sorts after Alice by name, so the two
        // orders differ.
        String[][] sheets = {{ALICE, "Alice Nguyen", "07:15"}, {BEN, "Ben Taylor", "06:30"}};
        for (String[] sheet : sheets) {
            AppRun.seed("timesheets", "{\"centreid\": \"" + CENTRE + "\", \"staffid\": \"" + sheet[0] + "\", \"staffname\": \"" + sheet[1] + "\","
                    + " \"rosterin\": \"" + sheet[2] + "\", \"rosterout\": \"15:45\", \"reportdate\": \"" + LocalDate.now() + "\","
                    + " \"dayofweek\": \"" + LocalDate.now().getDayOfWeek() + "\"}");
        }
        ObtaRexActivity timesheets = AppRun.launch(ObtaRexActivity.class);
        AppRun.waitText(timesheets, "Alice Nguyen");
        AppRun.waitText(timesheets, "Ben Taylor");
        // The sort button flips between by start time (0) and by name (1); the mode stays between screens.
        for (int tap = 0; tap < 2; tap++) {
            ((View) timesheets.getToolbarBinding().Z).performClick();
            AppRun.idle(300);
            String shown = AppRun.shown(timesheets);
            boolean benFirst = shown.indexOf("Ben Taylor") < shown.indexOf("Alice Nguyen");
            assertEquals(shown, ObtaRexActivity.Companion.getSortMode() == 0, benFirst);
        }
    }

    @Test
    public void hazardStaffArePickedThroughTheStaffPicker() {
        ElteRexAddActivity add = AppRun.launch(ElteRexAddActivity.class);
        add.getBinding().editText3.setText("Broken step");
        add.getBinding().editText2.setText("2025-02-10");
        add.getBinding().layout2.performClick();
        // layout2 starts the staff picker for a result; the intent is captured and launched by
        // hand.
        Intent toPicker = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectStaffActivity picker = AppRun.launch(SelectStaffActivity.class, toPicker);
        // The picker starts the tagging screen as soon as it opens, so its intent is already there
        // to capture.
        Intent toTagging = shadowOf(picker).getNextStartedActivityForResult().intent;
        TorriNiaActivity tagging = AppRun.launch(TorriNiaActivity.class, toTagging);
        AppRun.waitText(tagging, "Ben Taylor");
        AppRun.rowWithText(tagging, "Ben Taylor").performClick();
        AppRun.send(tagging);
        // Results go back innermost first: tagging to the picker, then the picker to the add form.
        shadowOf(picker).receiveResult(toTagging, shadowOf(tagging).getResultCode(), shadowOf(tagging).getResultIntent());
        shadowOf(add).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The add form shows the yes label once staff are attached.
        AppRun.waitText(add, RuntimeEnvironment.getApplication().getString(R.string.staff_yes));
        AppRun.send(add);
        // The hazard record holds BEN's id.
        AppRun.waitStored("hazards", BEN);
    }

    @Test
    public void hazardPicturesArePickedThroughTheMediaPicker() throws IOException {
        ElteRexAddActivity add = AppRun.launch(ElteRexAddActivity.class);
        add.getBinding().editText3.setText("Cracked window");
        add.getBinding().editText2.setText("2025-02-10");
        add.getBinding().layout1.performClick();
        Intent toPicker = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectMediaActivity picker = AppRun.launch(SelectMediaActivity.class, toPicker);
        Intent toCamera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The camera screen answers with the photo it saved on the device.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0/Pictures/1700000000001.jpg");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            // Written as a real 40 by 30 JPEG rather than empty bytes, so any code that decodes
            // the file gets an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<File> taken = new ArrayList<>();
        taken.add(photo);
        shadowOf(picker).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("intent_camera_media_selected", taken));
        // The picker's result, built from the camera result, is passed on unchanged to the add
        // form.
        shadowOf(add).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.waitText(add, RuntimeEnvironment.getApplication().getString(R.string.image_yes));
        AppRun.send(add);
        AppRun.waitStored("hazards", "Cracked window");
        // The stored record names a file ending in .jpg.
        assertTrue(AppRun.stored("hazards"), AppRun.stored("hazards").contains(".jpg\""));
    }

    @Test
    public void uvAlertOpensFromTheStaffHub() {
        // The staff hub that the sign-in opens holds the responsible person panel with the UV label.
        FragmentActivity hub = (FragmentActivity) AppRun.next(10_000);
        Fragment grid = AppRun.shownFragment(hub);
        // The panel is a child fragment of the shown grid fragment, held in fl_responsive_person.
        ResponsivePersonFragment panel = (ResponsivePersonFragment) grid.getChildFragmentManager().findFragmentById(R.id.fl_responsive_person);
        panel.getBinding().labelFive.performClick();
        AppRun.idle(300);
        // The dialog is looked up by tag in the panel's child manager, and its web view's loaded
        // HTML must hold the widget address with a location id.
        UvAlertDialogFragment uv = (UvAlertDialogFragment) panel.getChildFragmentManager().findFragmentByTag("UvAlertWebViewDialog");
        String page = shadowOf(uv.getBinding().webView).getLastLoadData().data;
        assertTrue(page, page.contains("sunsmart.com.au/uvalert/widget.aspx?locationid="));
        uv.getBinding().btnClose.performClick();
        AppRun.idle(300);
        // Close removes the dialog fragment.
        assertFalse(uv.isAdded());
    }

    /** The texts that the view shows. */
    private static String viewTexts(View view) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView adds its text and a newline; a ViewGroup then adds each child's texts in
        // order, depth first.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(viewTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The message card that shows the post. */
    private static MessageView card(MessageListActivity board, String post) {
        RecyclerView list = board.getBinding().recyclerView;
        // Only rows currently laid out are searched, so a post beyond them is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageView view = list.getChildAt(i).findViewById(R.id.item_message_board);
            if (view != null && post.equals(view.message.getPost())) {
                return view;
            }
        }
        // The failure lists every text on the board, showing what was there instead.
        throw new AssertionError("no card shows " + post + "; the board shows " + AppRun.texts(board));
    }
}
