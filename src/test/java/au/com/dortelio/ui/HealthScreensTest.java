package au.com.dortelio.ui;

import static au.com.dortelio.ui.ChildRecordsScreensTest.ALICE_TOKEN;
import static au.com.dortelio.ui.ChildRecordsScreensTest.CENTRE;
import static au.com.dortelio.ui.ChildRecordsScreensTest.MIA;
import static au.com.dortelio.ui.ChildRecordsScreensTest.child;
import static au.com.dortelio.ui.ChildRecordsScreensTest.childIntent;
import static au.com.dortelio.ui.ChildRecordsScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.melrario.MelraRioViewHolder;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity;
import testing.AppRun;

/** Health and incident screens (JOBS.md 2.D), run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    @Before
    public void backend() throws Exception {
        AppRun.backend();
        // An injury report the staff have not yet had signed, and an incomplete medication record.
        AppRun.call("tasks/galneza/add", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"child\":\"Mia Smith\","
                + "\"status\":\"unsigned\",\"location\":\"Sandpit\",\"incidentdate\":\"2025-01-15 10:30\"}");
        AppRun.call("children/medication/add", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"child\":\"Mia Smith\","
                + "\"status\":\"Incomplete\",\"medicationname\":\"Ventolin\"}");
    }

    @Test
    public void incidentListShowsUnsignedReports() {
        signIn("alice@sunnyhill.example", "staffpass");
        AppRun.waitText(AppRun.launch(IncidentListActivity.class), "Mia Smith");
    }

    @Test
    public void parentSeesTheChildsInjuryReportAndItsDetail() {
        signIn("carla@parents.example", "parentpass");
        // ChildMenuClickListener 2: the child's id and name.
        MelraRioReportsActivity reports = AppRun.launch(MelraRioReportsActivity.class, childIntent(MelraRioReportsActivity.class));
        AppRun.waitText(reports, "Sandpit");
        ((MelraRioViewHolder) reports.getBinding().listView.findViewHolderForAdapterPosition(0)).getLayout().performClick();
        Activity detail = AppRun.next(5_000);
        assertNotNull("the report opens", (InjuryDetailActivity) detail);
        AppRun.waitText(detail, "Sandpit");
    }

    @Test
    public void injuryReportWithoutAChildAsksForOneAndSendsNothing() throws Exception {
        signIn("alice@sunnyhill.example", "staffpass");
        // IncidentListActivity's add: no child extra.
        GalneZaActivity form = AppRun.launch(GalneZaActivity.class);
        form.getToolbarBinding().getIvLBInfo().performClick();
        AppRun.idle(500);
        assertEquals("Please tag a child", ShadowToast.getTextOfLatestToast());
        String stored = AppRun.call("tasks/galneza/child/" + CENTRE + ALICE_TOKEN + "/" + MIA, null);
        assertEquals(stored, 1, new com.google.gson.JsonParser().parse(stored).getAsJsonArray().size());
    }

    @Test
    public void medicationFormOpensForTheChild() throws Exception {
        signIn("alice@sunnyhill.example", "staffpass");
        // ChildMenuClickListener 5: the child in a list of one.
        ArrayList<UserModel> children = new ArrayList<>();
        children.add(child(MIA));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationFormActivity.class)
                .putExtra("intent_injury_child", children);
        AppRun.waitText(AppRun.launch(MedicationFormActivity.class, intent), "Mia Smith");
    }

    @Test
    public void medicationListOpensTheChildsRecords() {
        signIn("alice@sunnyhill.example", "staffpass");
        MedicationListActivity list = AppRun.launch(MedicationListActivity.class);
        AppRun.waitText(list, "Mia Smith");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        Activity detail = AppRun.next(5_000);
        assertNotNull("the records open", (MedicationDetailActivity) detail);
        AppRun.waitText(detail, "Ventolin");
    }
}
