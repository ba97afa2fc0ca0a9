/*
 * Robolectric tests that drive centre-service screens through the AppRun helpers, for staff and
 * parents alike. Each test first calls AppRun.staff() or AppRun.parent(), then seeds or posts
 * records so the screen's first load can see them. It then launches the activity, waits for text,
 * and clicks through the screen. Most tests finish by waiting until the backend's stored
 * collection holds the expected JSON fragment. The private signature helper reads stored
 * checklists back for the two signature tests. openLibraryItem is the shared setup for both
 * library tests.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.casualdetail.CasualDetailActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;
import app.dortelio.helper.AppHelper;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.handover.HandOverActivity;
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity;
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.postdetails.MediaScreensTest;
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity;
import au.com.dortelio.ui.view.SignatureView;
import testing.AppRun;

/** Centre services left open by the staff-operations and family-services screens. */
@RunWith(RobolectricTestRunner.class)
public class CentreServicesScreensTest {

    /**
     * Seeded records carry this id as their centreid, and the statements URL is expected to pass
     * it as cId.
     */
    private static final String CENTRE = "5f1a00000000000000000001";

    @Test
    public void checklistIsListedTickedAndSignedOff() {
        AppRun.staff();
        // LocalDate.now() prints in ISO yyyy-MM-dd form. The one switch item starts with an empty
        // value; after the tick it is stored as "checked", as the assertion near the end of this
        // test checks.
        AppRun.seed("checklists", "{\"_id\": \"5f1a00000000000000000c01\", \"centreid\": \"" + CENTRE + "\","
                + " \"date\": \"" + LocalDate.now() + "\", \"listtype\": \"Opening checks\", \"group\": \"Daily\","
                + " \"status\": \"Open\", \"checklist\": [{\"item\": \"Gate locked\", \"answertype\": \"switch\", \"value\": \"\"}]}");
        // The certain-staff extra is set to false explicitly rather than left absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChecklistActivity.class)
                .putExtra("intent_check_list_certain_staff", false);
        ChecklistActivity list = AppRun.launch(ChecklistActivity.class, intent);
        // The list drills down: the group row opens first, then the list-type row, and only then
        // do the items show.
        AppRun.waitText(list, "Daily");
        AppRun.rowWithText(list, "Daily").performClick();
        AppRun.waitText(list, "Opening checks");
        AppRun.rowWithText(list, "Opening checks").performClick();
        AppRun.waitText(list, "Gate locked");
        // Ticks the checkbox of the switch item, which AppRun.find takes from the window's views.
        AppRun.find(list.getWindow().getDecorView(), CheckBox.class).performClick();
        // The media row: a picture picked in the media editor goes with the checklist.
        MediaScreensTest.deviceMedia();
        // deviceMedia must run before the media row is clicked, so that a device picture exists
        // for the editor that opens.
        list.findViewById(au.com.dortelio.R.id.checklist_rl_media).performClick();
        EditMediaActivity edit = MediaScreensTest.editorWithDevicePicture();
        // Sending the editor and passing its result back to the list attaches the picture to the
        // checklist.
        AppRun.send(edit);
        AppRun.result(edit, list);
        // Sign off sends the checklist; the wait ends only once the stored record carries the
        // signed-in staff member's name as signoffname.
        AppRun.rowWithText(list, "Sign off").performClick();
        AppRun.waitStored("checklists", "\"signoffname\":\"Alice Nguyen\"");
        assertTrue(AppRun.stored("checklists").contains("\"item\":\"Gate locked\",\"value\":\"checked\""));
        // The media URL must point at the storage bucket, so the picture has been uploaded before
        // the record is saved.
        assertTrue(AppRun.stored("checklists"), AppRun.stored("checklists").contains("\"mediaurl\":\"https://storage.googleapis.com/media-bucket/image/"));
    }

    @Test
    public void signedChecklistsKeepTheirOwnSignatures() {
        AppRun.staff();
        // Two checklists share the group and differ only in listtype, and each holds a single
        // signature item.
        for (String list : new String[] {"Opening checks", "Closing checks"}) {
            AppRun.seed("checklists", "{\"centreid\": \"" + CENTRE + "\", \"date\": \"" + LocalDate.now() + "\", \"listtype\": \""
                    + list + "\", \"group\": \"Daily\", \"status\": \"Open\", \"checklist\": [{\"item\": \"Room leader\", \"answertype\": \"signature\", \"value\": \"\"}]}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChecklistActivity.class)
                .putExtra("intent_check_list_certain_staff", false);
        ChecklistActivity screen = AppRun.launch(ChecklistActivity.class, intent);
        for (String list : new String[] {"Opening checks", "Closing checks"}) {
            // Each pass starts by waiting for the group row again, because the screen goes back to
            // the group level after a sign off.
            AppRun.waitText(screen, "Daily");
            AppRun.rowWithText(screen, "Daily").performClick();
            AppRun.waitText(screen, list);
            AppRun.rowWithText(screen, list).performClick();
            AppRun.waitText(screen, "Room leader");
            AppRun.sign(AppRun.find(screen.getWindow().getDecorView(), SignatureView.class));
            AppRun.idle(300);
            AppRun.rowWithText(screen, "Sign off").performClick();
            // The wait ends once signature(list) is no longer empty, that is once the item's empty
            // value has been replaced by the uploaded signature's URL.
            AppRun.waitFor(list + " signed off", () -> !signature(list).isEmpty(), 20_000);
        }
        // Each checklist's signature is uploaded under its own name, so the second does not replace the first.
        assertNotEquals(signature("Opening checks"), signature("Closing checks"));
    }

    /** The signature URL stored for the checklist of the type; empty until it is signed off. */
    private static String signature(String list) {
        // Parses the whole stored collection as a JSON array and returns the value of the first
        // item in the first record whose listtype matches. For example, after only "Opening
        // checks" is signed, signature("Closing checks") still returns "". It returns "" when no
        // record matches, and it throws if a record lacks listtype.
        for (JsonElement record : JsonParser.parseString(AppRun.stored("checklists")).getAsJsonArray()) {
            if (list.equals(record.getAsJsonObject().get("listtype").getAsString())) {
                return record.getAsJsonObject().getAsJsonArray("checklist").get(0).getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp") // the staff hub's list shows its first rows below its card
    public void centreCheckInShowsTheUserCheckedIn() {
        AppRun.staff();
        CentreCheckInActivity checkIn = AppRun.launch(CentreCheckInActivity.class);
        AppRun.waitText(checkIn, "Check in centre");
        // The action button's label flips from check in to check out once the centre records the
        // check-in.
        checkIn.getBinding().actionText.performClick();
        AppRun.waitText(checkIn, "Check out centre");
        // Opened again, the screen reads the status back from the centre.
        AppRun.waitText(AppRun.launch(CentreCheckInActivity.class), "Check out centre");
        // Checked in at the centre, the staff hub offers checking in to a room.
        AppRun.waitText(AppRun.launch(ReportListingActivity.class), "Staff check in");
    }

    @Test
    public void vacantShiftOfNextWeekIsBidOn() {
        AppRun.staff();
        // Calendar.set with DAY_OF_WEEK moves to Monday within the current calendar week, whose
        // first day depends on the default locale. Adding 7 days then gives the Monday that the
        // roster's weekstarting must match.
        Calendar week = Calendar.getInstance(); // the week the screen shows after "next"
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        week.add(Calendar.DATE, 7);
        // Locale.US keeps the digits ASCII, so the string matches the weekstarting format the
        // backend compares.
        String monday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(week.getTime());
        // A shift whose staffid is "Vacant" on the tuesday list is the one offered for bids; the
        // bid is expected to be stored with "Tuesday".
        AppRun.seed("rosters", "{\"centreid\": \"" + CENTRE + "\", \"weekstarting\": \"" + monday + "\", \"tuesday\": [{\"staffid\": \"Vacant\","
                + " \"shift\": \"9 - 5\", \"start\": \"09:00\", \"end\": \"17:00\", \"room\": \"Wombats\", \"roomid\": \"5f1a00000000000000000102\"}]}");
        VacantShiftsActivity shifts = AppRun.launch(VacantShiftsActivity.class);
        ((View) shifts.getBinding().toolbar.nextButton).performClick();
        AppRun.waitText(shifts, "Wombats");
        AppRun.rowWithText(shifts, "Bid").performClick();
        // The bid goes out only after the confirmation dialog is accepted, and the row then shows
        // Pending.
        AppRun.confirm();
        AppRun.waitStored("shiftbids", "Tuesday");
        AppRun.waitText(shifts, "Pending");
    }

    @Test
    public void handOverIsSentForTheChild() {
        AppRun.parent();
        // Nothing in the app opens the hand-over form (none found in code); opened as its manifest entry allows.
        HandOverActivity handOver = AppRun.launch(HandOverActivity.class);
        AppRun.waitText(handOver, "Mia");
        handOver.getBinding().editText3.setText("Slept badly last night");
        AppRun.send(handOver);
        AppRun.waitStored("handovers", "Slept badly last night");
    }

    @Test
    public void eventIsShownAndAnsweredGoing() {
        AppRun.parent();
        AppRun.seed("events", "{\"_id\": \"5f1a00000000000000000e01\", \"centreid\": \"" + CENTRE + "\", \"title\": \"Family picnic\","
                + " \"description\": \"Bring a rug\", \"rsvpreq\": true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("intent_event_details", "5f1a00000000000000000e01");
        EventDetailActivity event = AppRun.launch(EventDetailActivity.class, intent);
        AppRun.waitText(event, "Bring a rug");
        // The first tag opens the RSVP dialog; the idle lets it show before its OK button is
        // clicked, and that click stores an answer containing "Going".
        event.getBinding().getTagOne().performClick();
        AppRun.idle(300);
        ShadowDialog.getLatestDialog().findViewById(au.com.dortelio.R.id.dialog_rsvp_btn_ok).performClick();
        AppRun.waitStored("rsvps", "Going");
    }


    @Test
    @Config(qualifiers = "h1200dp") // the detail layout does not scroll: on a short screen the comments get no room
    public void swapShopItemIsListedAndCommentedOn() {
        AppRun.parent();
        // An item another parent put up for swap.
        AppRun.call("swapshop/add", "{\"item\": {\"UserId\": \"5f1a00000000000000000302\", \"UserName\": \"Dev Patel\","
                + " \"Title\": \"Toddler bike\", \"Category\": \"Toys\", \"Description\": \"Red, barely used\", \"Price\": \"20\"}}");
        MarketListingActivity market = AppRun.launch(MarketListingActivity.class);
        AppRun.waitText(market, "Toddler bike");
        AppRun.rowWithText(market, "Toddler bike").performClick();
        MarketItemDetailActivity detail = (MarketItemDetailActivity) AppRun.next(5_000);
        AppRun.waitText(detail, "Red, barely used");
        detail.getBinding().getCommentInput().setText("Is it still available?");
        // The comment must be both stored and shown again on the detail screen.
        detail.getBinding().getMarketDetailBtnSend().performClick();
        AppRun.waitStored("swapshopcomments", "Is it still available?");
        AppRun.waitText(detail, "Is it still available?");
    }


    /** A parent signed in, the library holding Possum Magic, and its details opened from the list. */
    static Activity openLibraryItem() {
        AppRun.parent();
        AppRun.call("library/add", "{\"CentreId\": \"" + CENTRE + "\", \"Title\": \"Possum Magic\", \"Author\": \"Mem Fox\", \"Category\": \"Picture books\"}");
        LibraryActivity library = AppRun.launch(LibraryActivity.class);
        AppRun.waitText(library, "Possum Magic");
        AppRun.rowWithText(library, "Possum Magic").performClick();
        Activity detail = AppRun.next(5_000);
        AppRun.waitText(detail, "Mem Fox");
        return detail;
    }

    @Test
    public void libraryItemIsBorrowed() {
        Activity detail = openLibraryItem();
        // Borrowing stores a library-item record containing "borrowed".
        detail.findViewById(app.di.ViewIds.item_library_detail_btn_borrow).performClick();
        AppRun.waitStored("libraryitems", "borrowed");
    }

    @Test
    public void libraryLikeThatFailsSaysSo() {
        Activity detail = openLibraryItem();
        // The server the app talks to goes away (a fresh stand-in starts elsewhere): the like cannot reach it.
        AppRun.backend();
        // Clearing earlier toasts makes sure only the toast raised by this like can satisfy the
        // wait.
        ShadowToast.reset();
        detail.findViewById(app.di.ViewIds.item_library_detail_btn_like).performClick();
        AppRun.waitFor("the error", () -> "An error occurred, please try again later!".equals(ShadowToast.getTextOfLatestToast()), 20_000);
    }

    @Test
    public void reEnrolmentIsSubmitted() {
        AppRun.parent();
        WelteRexActivity form = AppRun.launch(WelteRexActivity.class);
        // A count above one means at least one child follows entry 0, so index 1 can be selected.
        AppRun.waitFor("the children", () -> form.getBinding().sortSpinner.getCount() > 1, 10_000);
        form.getBinding().sortSpinner.setSelection(1);
        AppRun.waitText(form, "Mia Smith");
        form.getBinding().minAgeInput.setText("2022-05-01");
        form.getBinding().optionOne.performClick();
        form.getBinding().maxAgeInput.setText("2026-12-18");
        form.getBinding().maxPriceInput.setText("Starting school");
        // The click on dateText submits the form; the stored record must hold the text typed into
        // maxPriceInput.
        form.getBinding().dateText.performClick();
        AppRun.waitStored("welterex", "Starting school");
    }

    @Test
    public void reEnrolmentSendsTheSchoolYearWithoutAdditionalInformation() {
        AppRun.parent();
        WelteRexActivity form = AppRun.launch(WelteRexActivity.class);
        AppRun.waitFor("the children", () -> form.getBinding().sortSpinner.getCount() > 1, 10_000);
        form.getBinding().sortSpinner.setSelection(1);
        AppRun.waitText(form, "Mia Smith");
        form.getBinding().optionSeven.performClick(); // requires care
        form.getBinding().minAgeInput.setText("2020-05-01"); // over two years back: the school year shows
        assertEquals(View.VISIBLE, form.getBinding().categorySpinner.getVisibility());
        // The year is read from whatever the spinner selects by default, so the assertion needs no
        // fixed year.
        String year = form.getBinding().categorySpinner.getSelectedItem().toString();
        form.getBinding().dateText.performClick();
        AppRun.waitStored("welterex", "Require Care");
        String stored = AppRun.stored("welterex");
        // (?s) lets the dot span line breaks, and the optional quotes with [:=] match the field
        // both as JSON and as key=value text.
        assertTrue(stored, stored.matches("(?s).*schoolyear\"?[:=]\"?" + year + ".*"));
    }

    @Test
    public void casualDayIsMarkedAbsent() {
        AppRun.parent();
        // The day ten days ahead, in ISO form, is the text the screen shows and the value the
        // cancel must remove.
        String day = LocalDate.now().plusDays(10).toString();
        // The day as the casual booking screen books it (NorroTiaActivity, one day).
        AppRun.call("bookings/casualday", "{\"booking\": {\"UserId\": \"5f1a00000000000000000301\", \"Token\": \"seed-token-carla\","
                + " \"CentreId\": \"" + CENTRE + "\", \"ParentName\": \"Carla Smith\", \"RoomId\": \"5f1a00000000000000000101\","
                + " \"ChildId\": \"5f1a00000000000000000401\", \"ChildName\": \"Mia Smith\", \"AttendanceDate\": \"" + day + "\"}}");
        CasualDetailActivity detail = AppRun.launch(CasualDetailActivity.class);
        AppRun.waitText(detail, day);
        detail.findViewById(app.di.ViewIds.item_home_btn_delete).performClick();
        // The test passes once no stored casual day contains the date any more.
        AppRun.waitFor("the day cancelled", () -> !AppRun.stored("casualdays").contains(day), 10_000);
    }

    @Test
    public void statementsAndWebPagesLoadTheirAddress() {
        // AppRun.parent() returns the backend's base URL, which the page test below builds on.
        String base = AppRun.parent();
        StatementInvoicesActivity statements = AppRun.launch(StatementInvoicesActivity.class);
        String loaded = shadowOf(statements.getBinding().webView).getLastLoadedUrl();
        // The statements page URL carries the centre, the parent's id and the parent's token as
        // query parameters.
        assertTrue(loaded, loaded.endsWith("?cId=" + CENTRE + "&pId=5f1a00000000000000000301&tkn=seed-token-carla"));

        // As a news item or a menu entry opens a page (AppHelper.openWebView).
        AppHelper.INSTANCE.openWebView(statements, base + "rss", "Centre news", "", false, false);
        Activity page = AppRun.next(5_000);
        AppRun.waitText(page, "Centre news");
        // The page's WebView must have loaded exactly the URL handed to openWebView.
        assertEquals(base + "rss", shadowOf(AppRun.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
