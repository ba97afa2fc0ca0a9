/*
 * Exercises family-service screens under Robolectric through the AppRun helper: casual bookings,
 * re-enrolment, the library, the swap shop and event RSVPs. Each test makes its own setup call
 * first (parent, staff, backend or another test class's helper) instead of sharing a @Before. A
 * typical test launches a screen, fills its bound views and clicks the submit control. It then
 * checks what the screen shows and what the backend stored, using AppRun's waits with millisecond
 * timeouts so loading can finish before the assertions run. The filter helper at the end serves
 * the swap shop test alone.
 */
package au.com.dortelio.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.di.ViewIds;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity;
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity;
import testing.AppRun;

/** Family services jobs that the other screen tests leave, run as the parent (or staff) would. */
@RunWith(RobolectricTestRunner.class)
public class FamilyServicesMoreTest {

    /**
     * Centre id placed in the swap shop items posted below; the Freemium test seeds a different
     * centre id instead.
     */
    private static final String CENTRE = "5f1a00000000000000000001";

    /**
     * The 411 by 891 dp screen size is set for this test alone.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void casualDayIsBookedAndCancelled() {
        AppRun.parent();
        NorroTiaActivity casual = AppRun.launch(NorroTiaActivity.class);
        AppRun.waitText(casual, "Mia Smith");
        // Mia's room (Joeys) is chosen for her; the week list (toolbar switch), next week: its Tuesday.
        ((View) casual.getToolbarBinding().M).performClick();
        // Waits until the day adapter exists and holds 7 items. The null check comes first so the
        // lambda doesn't throw while the toolbar switch is still bringing up the week list.
        AppRun.waitFor("this week's days", () -> casual.getDayAdapter() != null && casual.getDayAdapter().getItemCount() == 7, 20_000);
        // The right arrow moves the week list on; the Tuesday computed next lies in the following
        // week, so the test expects one step forward.
        casual.getBinding().getImageViewRight().performClick();
        // next(MONDAY) is always strictly after today, so the Tuesday after it is 2 to 8 days
        // ahead. On a Sunday, Monday is 1 day away and Tuesday 2; on a Monday, the next Monday is
        // 7 days away and Tuesday 8.
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusDays(1);
        // The row text joins the zero-padded day of month, the weekday and the vacancies line with
        // newlines; for a Tuesday on the 7th it starts with 07, then Tue.
        String tuesday = String.format("%02d\nTue\nVacancies: #12", day.getDayOfMonth());
        AppRun.waitText(casual, tuesday);
        // rowWithText is matched on the short weekday, not on the full row text built above.
        AppRun.rowWithText(casual, "Tue").performClick();
        AppRun.waitText(casual, "Book selected");
        casual.getBinding().getRlSubmit().performClick();
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is the shape the stored
        // attendancedate is matched against.
        AppRun.waitStored("casualdays", "\"attendancedate\":\"" + day + "\"");
        // The week shows the day booked; taken again, it is cancelled after the question.
        AppRun.waitText(casual, "Booked");
        // Selecting the booked day again; the next wait expects the screen to offer Cancel booking
        // instead of Book selected.
        AppRun.rowWithText(casual, "Tue").performClick();
        AppRun.waitText(casual, "Cancel booking");
        casual.getBinding().getRlSubmit().performClick();
        // confirm answers the question raised by the cancel; the stored days are checked only
        // after that answer.
        AppRun.confirm();
        // Polls until the ISO date no longer appears anywhere in the stored casual days.
        AppRun.waitFor("the day cancelled", () -> !AppRun.stored("casualdays").contains(day.toString()), 10_000);
        // The row is expected back in its unbooked form, with the vacancies line.
        AppRun.waitText(casual, tuesday);
    }

    @Test
    public void submittedReEnrolmentIsListed() {
        // Parent sign-in comes before the list opens; the list's toolbar Z view then opens the
        // form.
        AppRun.parent();
        SubmittedWelteRexActivity list = AppRun.launch(SubmittedWelteRexActivity.class);
        ((View) list.getToolbarBinding().Z).performClick();
        WelteRexActivity form = AppRun.opened(WelteRexActivity.class);
        // A count above 1 means the spinner holds more than its entry at position 0, so the
        // setSelection(1) below lands on a loaded entry.
        AppRun.waitFor("the children", () -> form.getBinding().sortSpinner.getCount() > 1, 10_000);
        form.getBinding().sortSpinner.setSelection(1);
        // minAgeInput takes a date string, optionOne a choice, maxAgeInput another date and
        // maxPriceInput free text; the dateText click then sends the form.
        form.getBinding().minAgeInput.setText("2022-05-01");
        form.getBinding().optionOne.performClick();
        form.getBinding().maxAgeInput.setText("2026-12-18");
        form.getBinding().maxPriceInput.setText("Starting school");
        form.getBinding().dateText.performClick();
        // Matches the free text typed into maxPriceInput, which ties the stored re-enrolment to
        // this form.
        AppRun.waitStored("welterex", "Starting school");
        // No other child: the form closes.
        AppRun.waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10_000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative answer closes the form; the test waits for finishing rather than checking
        // at once.
        AppRun.waitFor("the form closed", form::isFinishing, 5_000);
        AppRun.result(form, list);
        // The list (opened again) shows the child's re-enrolment.
        SubmittedWelteRexActivity again = AppRun.launch(SubmittedWelteRexActivity.class);
        // A fresh launch of the list, separate from the one that opened the form, must show the
        // child's entry.
        AppRun.waitText(again, "Mia Smith");
    }

    @Test
    public void reEnrolmentAsksForTheLastDayTwoYearsAndTwoWeeksBack() {
        AppRun.parent();
        SubmittedWelteRexActivity list = AppRun.launch(SubmittedWelteRexActivity.class);
        ((View) list.getToolbarBinding().Z).performClick();
        WelteRexActivity form = AppRun.opened(WelteRexActivity.class);
        form.getBinding().optionSeven.performClick();
        // More than two years back (two years and two weeks): the last-day picker shows.
        form.getBinding().minAgeInput.setText(LocalDate.now().minusDays(14).minusYears(2).toString());
        // The idle lets the typed date reach the form before visibility is checked. Example:
        // minusDays(14) then minusYears(2) from today gives a date two years and two weeks back.
        AppRun.idle(300);
        assertTrue(form.getBinding().categorySpinner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void borrowedBookIsReturned() {
        // This test has no setup call of its own; the detail screen comes from
        // CentreServicesScreensTest.openLibraryItem.
        Activity detail = CentreServicesScreensTest.openLibraryItem();
        AppRun.waitText(detail, "Borrow this book");
        // The same button borrows and, once its label has changed, returns the book; each click is
        // followed by a wait for the other label.
        detail.findViewById(ViewIds.item_library_detail_btn_borrow).performClick();
        AppRun.waitText(detail, "Return this book");
        detail.findViewById(ViewIds.item_library_detail_btn_borrow).performClick();
        AppRun.waitText(detail, "Borrow this book");
        // After the round trip the stored item must be marked returned and have an empty borrowers
        // list.
        String stored = AppRun.stored("libraryitems");
        assertTrue(stored, stored.contains("\"status\":\"returned\"") && stored.contains("\"borrowers\":[]"));
    }

    @Test
    public void libraryItemIsAddedByItsIsbn() {
        // Staff sign-in; the toolbar Z view opens the add screen, taken as the next started
        // activity within 5 seconds.
        AppRun.staff();
        LibraryActivity library = AppRun.launch(LibraryActivity.class);
        ((View) library.getToolbarBinding().Z).performClick();
        AddLibraryItemActivity add = (AddLibraryItemActivity) AppRun.next(5_000);
        // The screen opens the barcode scanner, whose camera can't run here: it answers the ISBN it read.
        Intent scanner = shadowOf(add).getNextStartedActivityForResult().intent;
        // Answers the scanner's request with the ISBN in the SCAN_RESULT extra, as a successful
        // scan would.
        shadowOf(add).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "9780064430173"));
        // The screen fills in the book's details from the ISBN; the title and author asserted here
        // are what the test expects for that number.
        AppRun.waitText(add, "Goodnight Moon");
        assertTrue(AppRun.shown(add).contains("Margaret Wise Brown"));
        // clickText saves the item; the stored record is then matched on the same ISBN and on the
        // title.
        add.getBinding().clickText.performClick();
        AppRun.waitStored("libraryitems", "\"isbn\":\"9780064430173\"");
        assertTrue(AppRun.stored("libraryitems").contains("\"title\":\"Goodnight Moon\""));
    }

    @Test
    public void swapShopFiltersMyItemsAndOldest() {
        AppRun.parent();
        // Two items are posted straight to the backend by different users of one centre, Toddler
        // bike first and Baby gate second, so their order tells newest from oldest.
        AppRun.call("swapshop/add", "{\"item\": {\"UserId\": \"5f1a00000000000000000302\", \"UserName\": \"Dev Patel\", \"CentreId\": \"" + CENTRE + "\","
                + " \"Title\": \"Toddler bike\", \"Category\": \"Toys\", \"Description\": \"Red\", \"Price\": \"20\"}}");
        AppRun.call("swapshop/add", "{\"item\": {\"UserId\": \"5f1a00000000000000000301\", \"UserName\": \"Carla Smith\", \"CentreId\": \"" + CENTRE + "\","
                + " \"Title\": \"Baby gate\", \"Category\": \"Home\", \"Description\": \"White\", \"Price\": \"0\"}}");
        // Newest first at the start; "My items" only the parent's own; "Oldest" all, first put up first.
        MarketListingActivity market = AppRun.launch(MarketListingActivity.class);
        AppRun.waitText(market, "Baby gate");
        // Newest first: Baby gate, posted second, appears before Toddler bike in the shown text.
        assertTrue(AppRun.shown(market).indexOf("Baby gate") < AppRun.shown(market).indexOf("Toddler bike"));
        // Position 4 is expected to be My items, as the label wait that follows confirms; Toddler
        // bike, posted by another user, must then be gone.
        filter(market, 4);
        AppRun.waitText(market, "My items");
        assertFalse(AppRun.shown(market).contains("Toddler bike"));
        // Position 1 is the Oldest filter: both items show again, with Toddler bike, posted first,
        // ahead of Baby gate.
        filter(market, 1);
        AppRun.waitText(market, "Toddler bike");
        assertTrue(AppRun.shown(market).indexOf("Toddler bike") < AppRun.shown(market).indexOf("Baby gate"));
    }

    @Test
    public void freemiumCentresParentCannotRsvp() {
        AppRun.backend();
        // Seeds a parent in a second centre, whose package is expected to be Freemium, then signs
        // in with that email and password.
        AppRun.seed("users", "{\"usertype\": \"parent\", \"firstname\": \"Rita\", \"surname\": \"Lee\", \"email\": \"rita@parents.example\","
                + " \"emailaddress\": \"rita@parents.example\", \"password\": \"parentpass3\", \"token\": \"seed-token-rita\","
                + " \"centreid\": \"5f1a00000000000000000002\", \"accountname\": \"Rita Lee\"}");
        AppRun.signIn("rita@parents.example", "parentpass3");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Polls the default shared preferences until the package key reads Freemium; the empty
        // default keeps the check false until sign-in has written the key.
        AppRun.waitFor("the centre's package", () -> "Freemium".equals(prefs.getString("PREF_CONFIG_APP_PACKAGE", "")), 20_000);
        // The event belongs to the same second centre and has rsvpreq set, so the centre's package
        // is what decides the missing answer buttons.
        AppRun.seed("events", "{\"_id\": \"5f1a00000000000000000e02\", \"centreid\": \"5f1a00000000000000000002\", \"title\": \"Family picnic\","
                + " \"description\": \"Bring a rug\", \"rsvpreq\": true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("intent_event_details", "5f1a00000000000000000e02");
        EventDetailActivity event = AppRun.launch(EventDetailActivity.class, intent);
        // The event asks for answers, but RSVP is a Premium feature: the Freemium centre's parent gets no answer buttons.
        AppRun.waitText(event, "Bring a rug");
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(event.getBinding().getTagOne().isShown());
    }

    /** Picks the filter at the position of the swap shop's filter menu. */
    private static void filter(MarketListingActivity market, int position) {
        // Clicking contentLayout opens the filter popup; the idle lets it appear before
        // Robolectric's latest popup window is read.
        market.getBinding().contentLayout.performClick();
        AppRun.idle(300);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // find is expected to return the ListView inside the popup's content.
        ListView menu = AppRun.find(content, ListView.class);
        // The position doubles as the row id. getChildAt counts attached rows from the first
        // visible one, so it matches the adapter position only while the menu is not scrolled.
        menu.performItemClick(menu.getChildAt(position), position, position);
        // Lets the list apply the new filter before the caller waits on its text.
        AppRun.idle(300);
    }
}
