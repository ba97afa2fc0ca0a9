/*
 * Runs medication and injury-report scenarios on a 411 by 891 dp screen. Each test starts with
 * AppRun.backend() and signs in through ChildRecordsScreensTest.signIn, which also clears the
 * activity the sign-in started, so later checks of started activities see only the screens the
 * test opens. Tests seed records through backend calls and switch between parent and staff
 * accounts where both sides take part. Refusals are checked before successes: an unsigned or
 * unchecked form must show its toast and store nothing, then the completed form must store
 * signature URLs and the typed fields. The last test checks that the incident-report filter holds
 * through a reload.
 */
package au.com.dortelio.ui;

import static au.com.dortelio.ui.ChildRecordsScreensTest.CENTRE;
import static au.com.dortelio.ui.ChildRecordsScreensTest.MIA;
import static au.com.dortelio.ui.ChildRecordsScreensTest.signIn;
import static au.com.dortelio.ui.ChildRecordsScreensTest.childIntent;
import static au.com.dortelio.ui.ChildRecordsScreensTest.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.binding2.FormLayoutBinding;
import app.binding2.FragmentMedicationDetailBinding;
import app.binding2.LargeFormBinding2;
import app.injury.InjuryDetailFragment;
import app.melrario.MelraRioViewHolder;
import app.medication.MedicationDetailFragment;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity;
import testing.AppRun;

/** Medication records and the parent's acknowledgement of injury reports, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MedicationScreensTest {

    @Before
    public void backend() {
        AppRun.backend();
    }

    /** The parent records a medication for the child (signed); staff see it listed and open the child's records. */
    @Test
    public void parentRecordsMedicationWithSignatureAndStaffSeeItListed() {
        // The child model is fetched before the parent signs in; child() builds its request from
        // fixed centre and staff-token ids, not from whoever is signed in.
        UserModel mia = child(MIA);
        signIn("carla@parents.example", "parentpass");
        // ChildMenuClickListener 5: the child in a list of one.
        ArrayList<UserModel> children = new ArrayList<>();
        children.add(mia);
        // The form receives the child inside an ArrayList, a list of one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationFormActivity.class)
                .putExtra("intent_injury_child", children);
        MedicationFormActivity form = AppRun.launch(MedicationFormActivity.class, intent);
        AppRun.waitText(form, "Mia Smith");
        FormLayoutBinding b = form.getBinding();
        b.getMedicationEdtName().setText("Panadol");
        b.getMedicationEdtReason().setText("Teething pain");
        b.getMedicationEdtLastAdministered().setText("15/01/2025");
        b.getMedicationEdtExpiry().setText("01/12/2026");
        // The first row of the administration list is expected to be there from the start, so its
        // dosage, method and time fields can be filled without adding a row.
        View row = b.getMedicationLlAdmin().getChildAt(0);
        ((EditText) row.findViewById(R.id.medication_edt_dosage_administered)).setText("5 ml");
        ((EditText) row.findViewById(R.id.medication_edt_method)).setText("Oral syringe");
        ((EditText) row.findViewById(R.id.medication_edt_tobe_administered)).setText("12:00");
        // Unsigned: refused.
        AppRun.send(form);
        // With every field filled but no signature, the send is refused with this toast and
        // nothing is stored.
        assertEquals("Must sign signature", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.stored("medications").contains("Panadol"));
        // Draws on the parent's signature view, the one thing missing from the refused attempt.
        AppRun.sign(b.getMedicationSvParent());
        AppRun.idle(600); // the toolbar drops taps within 500 ms of the last
        AppRun.send(form);
        AppRun.waitStored("medications", "Panadol");
        String stored = AppRun.stored("medications");
        // The stored record must carry the child's id, the method from the admin row, the
        // signature as an http URL and recurring set to false.
        assertTrue(stored, stored.contains("\"childid\":\"" + MIA + "\"") && stored.contains("Oral syringe")
                && stored.contains("\"parentsignature\":\"http") && stored.contains("\"recurring\":false"));
        // The form closes after saving; waiting for it keeps the staff sign-in from starting while
        // the form is still open.
        AppRun.waitFor("the form closes", form::isFinishing, 10_000);

        signIn("alice@sunnyhill.example", "staffpass");
        MedicationListActivity list = AppRun.launch(MedicationListActivity.class);
        AppRun.waitText(list, "Panadol");
        // Clicks the first row of the list; the screen it starts is taken within 5 seconds.
        list.getBinding().recyclerView.getChildAt(0).performClick();
        Activity records = AppRun.next(5_000);
        // The cast throws ClassCastException if another screen opened; a null result passes the
        // cast and fails the assertion instead.
        assertNotNull("the records open", (MedicationDetailActivity) records);
        AppRun.waitText(records, "Panadol");
    }

    @Test
    public void staffAdministerADoseOnlyWithTheFiveRightsChecked() {
        // The seeded medication already has a parent signature and one planned dose, so only the
        // staff side of the record is left to fill.
        AppRun.call("children/medication/add", "{\"medication\":{\"CentreId\":\"" + CENTRE + "\",\"ChildId\":\"" + MIA
                + "\",\"Child\":\"Mia Smith\",\"MedicationName\":\"Ventolin\",\"LastAdministered\":\"15/01/2025\","
                + "\"ParentSignature\":\"signatures/carla.png\",\"ToBeAdministered\":[{\"dosage\":\"2 puffs\",\"method\":\"Inhaler\",\"time\":\"12:00\"}]}}");
        signIn("alice@sunnyhill.example", "staffpass");
        // MedicationListActivity's row: the child's id and name (and the record's id, which the screen doesn't read).
        MedicationDetailActivity screen = AppRun.launch(MedicationDetailActivity.class, childIntent(MedicationDetailActivity.class));
        AppRun.waitText(screen, "Ventolin");
        // The record's page fragment is looked up by the tag f0; its binding holds the
        // administration fields.
        MedicationDetailFragment page = (MedicationDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        FragmentMedicationDetailBinding b = page.getBinding();
        b.edtTobeAdministered.setText("12:05");
        b.edtDosageAdministered.setText("2 puffs");
        b.edtMethod.setText("Inhaler with spacer");
        b.edtWitnessName.setText("Ben Educator");
        // Staff and witness both sign, so the refusal below is down to the unchecked five-rights
        // box.
        AppRun.sign(b.svStaff);
        AppRun.sign(b.svWitness);
        AppRun.send(screen);
        assertEquals("Must five rights of medication administration", ShadowToast.getTextOfLatestToast());
        // Nothing from this attempt, matched on the new method text, may be stored yet.
        assertFalse(AppRun.stored("medications").contains("Inhaler with spacer"));
        b.cbxFiveRights.setChecked(true);
        AppRun.idle(600); // the toolbar drops taps within 500 ms of the last
        AppRun.send(screen);
        AppRun.waitStored("medications", "Inhaler with spacer");
        String stored = AppRun.stored("medications");
        // The witness name and both signatures must be stored, the signatures as http URLs.
        assertTrue(stored, stored.contains("Ben Educator") && stored.contains("\"staffsignature\":\"http")
                && stored.contains("\"witnesssignature\":\"http"));
        // "Medication administered", then the screen closes.
        AppRun.confirm();
        // Checked straight after confirm, without a wait: the screen must already be finishing
        // once the dialog is answered.
        assertTrue("the record screen closes", screen.isFinishing());
    }

    @Test
    public void parentAcknowledgesInjuryReportWithSignature() {
        // Seeds an unsigned report for the child so the parent's list has an entry to open.
        AppRun.call("tasks/galneza/add", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"child\":\"Mia Smith\","
                + "\"status\":\"unsigned\",\"location\":\"Sandpit\",\"incidentdate\":\"2025-01-15 10:30\"}");
        signIn("carla@parents.example", "parentpass");
        // ChildMenuClickListener 2: the child's id and name.
        MelraRioReportsActivity reports = AppRun.launch(MelraRioReportsActivity.class, childIntent(MelraRioReportsActivity.class));
        // Not signed is the list's label for the seeded unsigned report.
        AppRun.waitText(reports, "Not signed");
        // The main screen that the sign-in opened is not part of this job.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((MelraRioViewHolder) reports.getBinding().listView.findViewHolderForAdapterPosition(0)).getLayout().performClick();
        // The row layout's click starts the report screen, taken as the next started activity.
        Activity next = AppRun.next(5_000);
        assertNotNull("the report opens", next);
        InjuryDetailActivity detail = (InjuryDetailActivity) next;
        AppRun.waitText(detail, "Sandpit");
        InjuryDetailFragment fragment = (InjuryDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(InjuryDetailFragment.class.getName());
        // The fragment's binding holds the acknowledgement fields: a name, a spinner choice, a
        // comment and the signature view.
        LargeFormBinding2 b = (LargeFormBinding2) fragment.getBinding();
        b.nameInput.setText("Carla Smith");
        b.spinner.setSelection(1);
        b.extraInput.setText("Thanks for letting us know");
        AppRun.sign(b.signatureView);
        AppRun.send(detail);
        // The comment identifies the stored update; the parent's name and an http signature URL
        // are then checked on it.
        AppRun.waitStored("injuries", "Thanks for letting us know");
        String stored = AppRun.stored("injuries");
        assertTrue(stored, stored.contains("\"parentname\":\"Carla Smith\"") && stored.contains("\"parentsignature\":\"http"));
        // The test polls for the toast rather than reading the latest toast once.
        AppRun.waitFor("the update message", () -> "Incident report updated".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        reports = AppRun.launch(MelraRioReportsActivity.class, childIntent(MelraRioReportsActivity.class));
        // After a fresh launch the report shows Signed and no longer Not signed.
        AppRun.waitText(reports, "Signed");
        assertFalse(AppRun.shown(reports), AppRun.shown(reports).contains("Not signed"));
    }

    @Test
    public void incidentReportFilterHoldsAfterAReload() {
        // Two reports are seeded, one unsigned at the Sandpit and one signed at the Swings, so the
        // filter has something to hide.
        AppRun.call("tasks/galneza/add", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"child\":\"Mia Smith\","
                + "\"status\":\"unsigned\",\"location\":\"Sandpit\",\"incidentdate\":\"2025-01-15 10:30\"}");
        AppRun.call("tasks/galneza/add", "{\"centreid\":\"" + CENTRE + "\",\"childid\":\"" + MIA + "\",\"child\":\"Mia Smith\","
                + "\"status\":\"signed\",\"location\":\"Swings\",\"incidentdate\":\"2025-01-10 09:00\","
                + "\"parentsignature\":\"signatures/carla.png\"}");
        signIn("carla@parents.example", "parentpass");
        MelraRioReportsActivity reports = AppRun.launch(MelraRioReportsActivity.class, childIntent(MelraRioReportsActivity.class));
        // Before any filter is chosen, both locations are shown.
        AppRun.waitText(reports, "Swings");
        assertTrue(AppRun.shown(reports), AppRun.shown(reports).contains("Sandpit"));
        // "Unsigned" in the filter, then a pull to refresh: still only the unsigned report.
        reports.getBinding().filterSpinner.setSelection(2);
        // The idle lets the list redraw before the signed Swings report is checked as gone.
        AppRun.idle(300);
        assertFalse(AppRun.shown(reports), AppRun.shown(reports).contains("Swings"));
        // Turning the indicator on first gives the wait below meaning: it passes only once the
        // screen turns the indicator off again, not at once.
        reports.getBinding().refreshLayout.setRefreshing(true);
        // Calls the view model's load for the screen's child directly, in place of the pull
        // gesture.
        reports.getViewModel().loadIncidentReports(reports.getChildId());
        AppRun.waitFor("the reload", () -> !reports.getBinding().refreshLayout.isRefreshing(), 10_000);
        AppRun.idle(300);
        // After the reload the unsigned report still shows and the signed one stays hidden, so the
        // chosen filter applies to the reloaded data.
        assertTrue(AppRun.shown(reports), AppRun.shown(reports).contains("Sandpit"));
        assertFalse(AppRun.shown(reports), AppRun.shown(reports).contains("Swings"));
    }
}
