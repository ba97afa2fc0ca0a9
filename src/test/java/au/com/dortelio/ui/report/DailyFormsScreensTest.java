package au.com.dortelio.ui.report;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.StringResources;
import app.di.ViewIds;
import app.report.daily.DailyInfoFragment;
import au.com.dortelio.R;
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.garsalix.GarsaLixActivity;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity;
import au.com.dortelio.ui.telrifen.NappyDetailActivity;
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import testing.AppRun;

/**
 * What DailyCareScreensTest leaves: the checks the report pages record for
 * a child (sleep check, temperature, sunscreen, a meal on the daily info, a nappy change), as the staff member
 * records them on the page for a child signed in on the attendance page, and the report list
 * (the hub tile's second icon) that shows the child's record.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyFormsScreensTest {

    @Before
    public void signIn() {
        AppRun.staff();
        // Mia's booking for today, as the centre's bookings make it, signed in on the attendance page.
        ReportActivity attendance = AttendanceScreensTest.openWithBooking();
        AppRun.rowWithText(attendance, "Mia Smith").performClick();
        AppRun.idle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppRun.waitStored("attendances", "\"signinparent\":\"Alice Nguyen\"");
    }

    /** A status picked from a child's sleep check menu is recorded for the child and shown on the row. */
    @Test
    public void sleepCheckIsRecorded() throws Exception {
        ReportActivity report = AppRun.reportPage(StringResources.sleep_check);
        AppRun.waitText(report, "Mia");
        AppRun.rowWithText(report, "Mia Smith").performClick();
        ListView statuses = popupList();
        statuses.performItemClick(statuses.getChildAt(0), 0, 0); // "Sleep"
        AppRun.waitStored("sleepchecks", "5f1a00000000000000000401");
        assertTrue(AppRun.stored("sleepchecks"), AppRun.stored("sleepchecks").contains("Sleep"));
        AppRun.waitText(report, "Sleep ");
        shows(CalvoTorDetailsActivity.class, "Mia Smith", "Sleep");
    }

    /** A temperature picked on a booked child's row is recorded for the child. */
    @Test
    public void temperatureIsRecorded() throws Exception {
        ReportActivity report = AppRun.reportPage(StringResources.temperature_checks);
        AppRun.waitText(report, "Mia Smith");
        View row = AppRun.rowWithText(report, "Mia Smith");
        View pick = row.findViewById(R.id.item_report_imv_red);
        pick.performClick();
        ListView temperatures = popupList();
        temperatures.performItemClick(temperatures.getChildAt(9), 9, 9); // 37.0°C, recorded as picked
        AppRun.waitStored("temperatures", "5f1a00000000000000000401");
        assertTrue(AppRun.stored("temperatures"), AppRun.stored("temperatures").contains("37.0"));
        shows(CybeVikActivity.class, "Mia Smith", "37.0°C");
    }

    /** Once the child's only reading is deleted elsewhere, the temperature list loaded again no longer shows it. */
    @Test
    public void temperatureListEmptiesWhenNoReadingIsLeft() throws Exception {
        temperatureIsRecorded();
        CybeVikActivity list = AppRun.launch(CybeVikActivity.class);
        AppRun.waitText(list, "37.0°C");
        String recordId = list.getTempList().get(0).getChildrenTemperature().get(0).getRecordId();
        AppRun.call("tasks/temperature/delete", "{\"temperature\":{\"Id\":\"" + recordId + "\"}}");
        list.getViewModel().loadDetails();
        AppRun.waitFor("the reading gone", () -> !AppRun.shown(list).contains("37.0°C"), 10_000);
    }

    /** A sunscreen application switched on on a booked child's row is recorded for the child. */
    @Test
    public void sunscreenIsRecorded() {
        ReportActivity report = AppRun.reportPage(StringResources.sunscreen_application);
        AppRun.waitText(report, "Mia Smith");
        report.findViewById(R.id.cb_sunscreen).performClick();
        AppRun.waitStored("sunscreen", "5f1a00000000000000000401");
        shows(SunscreenDetailActivity.class, "Mia Smith", "Alice Nguyen");
    }

    /** Lunch ticked for a child on the daily info page is recorded for the child's day when the page is sent. */
    @Test
    public void dailyInfoMealIsRecorded() {
        ReportActivity report = AppRun.reportPage(StringResources.daily_info);
        AppRun.waitText(report, "Mia Smith");
        DailyInfoFragment daily = (DailyInfoFragment) report.getSupportFragmentManager().findFragmentById(ViewIds.activity_container);
        Spinner meals = daily.getMealSpinner();
        for (int i = 0; i < meals.getCount(); i++) {
            if (report.getString(R.string.lunch).equals(meals.getItemAtPosition(i))) meals.setSelection(i);
        }
        AppRun.idle(300);
        daily.listView().getChildAt(0).performClick(); // the row ticks its box
        AppRun.send(report);
        AppRun.waitStored("dailyinfo", "\"lunch1\":\"yes\"");
        shows(GarsaLixActivity.class, "Mia Smith");
    }

    /** An amount picked on a child's row of the bottle page is recorded for the child's day when the page is sent. */
    @Test
    public void bottleIsRecorded() {
        ReportActivity report = AppRun.reportPage(StringResources.title_bottle);
        AppRun.waitText(report, "Mia Smith");
        ((Spinner) report.findViewById(R.id.item_report_bottle_spn)).setSelection(24); // 120 (mls)
        AppRun.idle(300);
        AppRun.send(report);
        AppRun.waitStored("bottles", "\"amount\":120");
        shows(LanreZaActivity.class, "Mia Smith", "120 mls");
    }

    /** The nappy changes page lists the room's children; a change type picked on a child's row is recorded for the child. */
    @Test
    public void nappyChangeIsRecorded() throws Exception {
        ReportActivity report = AppRun.reportPage(StringResources.nappy_changes);
        AppRun.waitText(report, "Mia Smith");
        AppRun.rowWithText(report, "Mia Smith").performClick();
        ListView types = popupList();
        types.performItemClick(types.getChildAt(0), 0, 0); // "Wet"
        AppRun.waitStored("nappychanges", "5f1a00000000000000000401");
        assertTrue(AppRun.stored("nappychanges"), AppRun.stored("nappychanges").contains("\"changetype\":\"Wet\""));
        shows(NappyDetailActivity.class, "Mia Smith", "Wet");
    }

    /** The report list screen (as the hub tile's second icon opens it) shows the texts. */
    private static void shows(Class<? extends android.app.Activity> list, String... texts) {
        android.app.Activity screen = AppRun.launch(list);
        for (String text : texts) AppRun.waitText(screen, text);
    }


    /** The list of the popup window shown last (a window of its own, beside the activity's). */
    @SuppressWarnings("unchecked")
    private static ListView popupList() throws Exception {
        AppRun.idle(300);
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<View> roots = (java.util.List<View>) views.get(windows);
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = AppRun.find(roots.get(i), ListView.class);
            if (list != null) return list;
        }
        throw new AssertionError("no popup list shown");
    }
}
