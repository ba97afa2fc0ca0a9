package au.com.dortelio.ui;

import static au.com.dortelio.ui.ChildRecordsScreensTest.MIA;
import static au.com.dortelio.ui.ChildRecordsScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.binding2.FormDetailBinding;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import app.binding2.SignatureFormBinding;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment;
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity;
import testing.AppRun;

/** Parent sign-in of children, the evacuation roll and child documents, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParentChildScreensTest {

    @Before
    public void backend() {
        AppRun.backend();
    }

    @Test
    public void parentSignsOwnChildInWithSignature() {
        signIn("carla@parents.example", "parentpass");
        // The parent's home menu "sign children in" entry: no extras.
        MibeNoChildrenInActivity screen = AppRun.launch(MibeNoChildrenInActivity.class);
        AppRun.waitText(screen, "Mia Smith");
        MibeNoChildFragment page = (MibeNoChildFragment) screen.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        SignatureFormBinding b = page.getBinding();
        // Signed before the child is ticked: ticking checks for unsigned earlier days and, with none,
        // signs the child in with the signature drawn by then (a quick reply comes before the button).
        AppRun.sign(b.signatureView);
        AppRun.rowWithText(screen, "Mia Smith").performClick();
        b.getBtnSignIn().performClick();
        AppRun.waitStored("devicesignins", MIA);
        // "signed_in": the app says so and closes the screen.
        AppRun.waitFor("the screen to close", screen::isFinishing, 10_000);
        String stored = AppRun.stored("devicesignins");
        assertTrue(stored, stored.contains("\"type\":\"signin\"") && stored.contains("\"signinparentid\":\"5f1a00000000000000000301\"")
                && stored.contains("\"signaturein\":\""));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void evacuationRollCountsTheCentresPeopleOnThePremises() {
        // A visitor signed in at the kiosk.
        AppRun.seed("visitors", "{\"centreid\":\"5f1a00000000000000000001\",\"name\":\"Pat Plumber\",\"reason\":\"Repairs\"}");
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // The staff hub's tile opens the roll.
        AppRun.tapTile(AppRun.next(10_000), "Evacuation checklist");
        EvacuationActivity roll = (EvacuationActivity) AppRun.next(5_000);
        FormDetailBinding b = roll.getBinding();
        AppRun.waitFor("the roll", () -> !"0/0".contentEquals(b.getTxtChildrenCount().getText()), 20_000);
        // The centre's three children and one visitor; neither staff member has checked in.
        assertEquals("0/3", b.getTxtChildrenCount().getText().toString());
        assertEquals("0/0", b.getTxtStaffsCount().getText().toString());
        assertEquals("0/1", b.getTxtVisitorsCount().getText().toString());
        // The roll's rows are laid out and show each person under their group.
        AppRun.waitText(roll, "Pat Plumber");
        AppRun.waitText(roll, "Mia Smith");
        AppRun.waitText(roll, "Alice Nguyen");
    }

    @Test
    public void staffUploadsAChildDocumentPickedFromTheGallery() throws IOException {
        // A picture on the device's shared storage, where the gallery's pictures are.
        File picture = new File(Files.createTempDirectory("device").toFile(), "storage/emulated/0/DCIM/consent.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        signIn("alice@sunnyhill.example", "staffpass");
        // ChildMenuClickListener: the child's id and name; the toolbar's add button opens the upload form.
        ChildDocumentActivity documents = AppRun.launch(ChildDocumentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChildDocumentActivity.class).putExtra("intent_injury_child", MIA).putExtra("intent_injury_child_name", "Mia Smith"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.send(documents);
        UploadChildDocumentActivity form = (UploadChildDocumentActivity) AppRun.next(5_000);
        form.getBinding().uploadChildDocumentTvTitle.setText("Sun protection consent");
        // The picture opens the camera screen for a result; its gallery answers with the picture
        // ticked as GalleryFragment does (the camera's own page needs a device camera).
        form.getBinding().uploadChildDocumentImvMedia.performClick();
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(new MediaModel("content://media/external/file/2", "image", "", picture.getPath(), "", "", "", 0, 0, true));
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", picked));
        AppRun.send(form);
        AppRun.waitStored("childdocuments", "Sun protection consent");
        AppRun.waitFor("the form to close", form::isFinishing, 10_000);
        AppRun.waitText(AppRun.launch(ChildDocumentActivity.class, documents.getIntent()), "Sun protection consent");
    }
}
