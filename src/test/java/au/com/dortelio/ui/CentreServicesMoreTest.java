package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding2.DetailFormBinding2;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity;
import au.com.dortelio.ui.viewpdf.ViewPdfUrlActivity;
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity;
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity;
import testing.AppRun;

/** Centre services jobs that the other screen tests leave. */
@RunWith(RobolectricTestRunner.class)
public class CentreServicesMoreTest {

    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String EXCURSION = "5f1a00000000000000000f01";

    /** A swap-shop item needs a picture; with one it is posted (after an unreadable picture fails the upload) and listed. */
    @Test
    public void swapShopItemWithAPictureIsPostedAndListed() throws IOException {
        AppRun.parent();
        AddSellItemActivity add = AppRun.launch(AddSellItemActivity.class);
        add.getBinding().editC.setText("High chair");
        add.getBinding().editA.setText("Folds flat");
        add.getBinding().editB.setText("35");
        // No picture: refused before anything is sent.
        AppRun.send(add);
        assertEquals("Require at least one image", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing() && !AppRun.stored("swapshop").contains("High chair"));
        AppRun.idle(600); // the toolbar drops taps within 500 ms of the last

        add.getBinding().image.performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // The camera screen returns the photo it saved to the device's pictures (a device path, /storage/emulated/0/...).
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage/emulated/0/Pictures/1700000000000.jpg");
        ArrayList<MediaModel> taken = new ArrayList<>();
        taken.add(new MediaModel().copy("content://media/external/images/media/7", "image", "", photo.getPath(), "", "", "", 0, 0, false));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", taken));
        // A picture that can't be read fails the upload: the loading closes so that the user can send again.
        AppRun.send(add);
        AppRun.waitFor("the upload failure", () -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        AppRun.idle(300);
        assertFalse(add.loadingView.isAdded() || add.isFinishing());

        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppRun.send(add);
        AppRun.waitStored("swapshop", "High chair");
        assertTrue(AppRun.stored("swapshop"), AppRun.stored("swapshop").contains(".jpg"));
        AppRun.waitText(AppRun.launch(MarketListingActivity.class), "High chair");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void excursionIsSignedAndSubmitted() {
        AppRun.parent();
        // The main screen's menu load keeps the parent's children for the form's child picker.
        AppRun.next(10_000);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        AppRun.waitFor("the children", () -> !prefs.getString("pref_child_ids", "").isEmpty(), 20_000);
        AppRun.seed("excursions", "{\"_id\": \"" + EXCURSION + "\", \"centreid\": \"" + CENTRE + "\", \"excursiontitle\": \"Zoo visit\","
                + " \"description\": \"Bring a hat\", \"excursiondate\": \"2027-03-04\", \"cost\": \"15\"}");
        // As a notification of the excursion opens it (NotificationsFragment).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcursionActivity.class).putExtra("intent_program_detail", EXCURSION);
        ExcursionActivity excursion = AppRun.launch(ExcursionActivity.class, intent);
        AppRun.waitText(excursion, "Zoo visit");
        AppRun.waitText(excursion, "$15");
        DetailFormBinding2 form = excursion.getBinding();
        form.getEmergencyContactInput().setText("Rosa Smith");
        form.getRelationshipInput().setText("Grandmother");
        form.getEmergencyContactNoInput().setText("0400 111 222");
        form.contentBinding.getChildField().performClick();
        AppRun.idle(300);
        ListView children = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        children.performItemClick(children.getChildAt(0), 0, 0);
        AppRun.confirm();
        // Not signed yet: nothing is sent.
        form.actionText.performClick();
        assertEquals("Must sign signature", ShadowToast.getTextOfLatestToast());
        AppRun.sign(form.signatureView);
        form.actionText.performClick();
        AppRun.waitStored("excursions", "Grandmother");
        String stored = AppRun.stored("excursions");
        assertTrue(stored, stored.contains("\"children\":\"Mia Smith\"") && stored.contains("\"parentname\":\"Carla Smith\""));
        // The signature is stored where its URL points (the centre's folder, one file per excursion and parent).
        String signature = "image/sunnyhill/excursions/" + EXCURSION + "_5f1a00000000000000000301.jpg";
        assertTrue(stored, stored.contains("/" + signature + "\""));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase-storage/default/" + Uri.encode(signature)).isFile());
        AppRun.confirm();
        assertTrue(excursion.isFinishing());
        // Opened again, the form shows the parent's answers.
        AppRun.waitText(AppRun.launch(ExcursionActivity.class, intent), "Grandmother");
    }

    @Test
    public void helpfulWebsiteOpensItsPdfInTheViewer() {
        String base = AppRun.parent();
        // A page the centre lists; any file the stand-in serves stands for the PDF.
        String pdf = base + "centres/get/" + CENTRE + "?f=fees.pdf";
        AppRun.seed("websites", "{\"centreid\": \"" + CENTRE + "\", \"title\": \"Fee schedule\", \"url\": \"" + pdf + "\"}");
        Activity websites = AppRun.launch(AlriLiaActivity.class);
        AppRun.waitText(websites, "Fee schedule");
        AppRun.rowWithText(websites, "Fee schedule").performClick();
        Activity viewer = AppRun.next(5_000);
        assertEquals(ViewPdfUrlActivity.class, viewer.getClass());
        assertTrue(AppRun.shown(viewer).contains("Fee schedule"));
        // The file is downloaded into the cache before the PDF view (native Pdfium, not on this host) shows it.
        int id = viewer.getIntent().getIntExtra("payslip_download_id", 0);
        AppRun.waitFor("the PDF downloaded", () -> new File(viewer.getCacheDir(), id + ".pdf").length() > 0, 10_000);
    }

    @Test
    public void meetingDetailsShowWhoAttendsAndWhoSentApologies() {
        AppRun.staff();
        // Attendance is recorded by the centre's portal, not by the app.
        AppRun.seed("meetings", "{\"centreid\": \"" + CENTRE + "\", \"title\": \"Term planning\", \"meetingdate\": \"2027-02-03\","
                + " \"attending\": [{\"userid\": \"5f1a00000000000000000201\", \"name\": \"Alice Nguyen\"}],"
                + " \"apologies\": [{\"userid\": \"5f1a00000000000000000202\", \"name\": \"Ben Taylor\"}]}");
        StaffMeetingActivity list = AppRun.launch(StaffMeetingActivity.class);
        AppRun.waitText(list, "Term planning");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        StaffMeetingDetailsActivity details = (StaffMeetingDetailsActivity) AppRun.next(5_000);
        AppRun.waitText(details, "Wed Feb 03, 2027");
        // The signed-in staff member (Alice) is marked attending.
        assertTrue(details.getBinding().radioButton2.isChecked() && !details.getBinding().radioButton1.isChecked());
        assertEquals("1", details.getBinding().textView7.getText().toString());
        details.getBinding().textView7.performClick();
        AppRun.idle(300);
        String apologies = String.join("\n", AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(apologies, apologies.contains("Ben Taylor"));
    }

    @Test
    public void hazardIsResolvedWithAProgressNote() {
        AppRun.staff();
        AppRun.seed("hazards", "{\"_id\": \"5f1a00000000000000000a01\", \"centreid\": \"" + CENTRE + "\", \"issue\": \"Loose fence paling\","
                + " \"location\": \"Back yard\", \"duedate\": \"2027-02-10\", \"prioritylevel\": 4, \"status\": \"open\"}");
        ElteRexActivity list = AppRun.launch(ElteRexActivity.class);
        AppRun.waitText(list, "Loose fence paling");
        list.getBinding().recyclerView.getChildAt(0).performClick();
        ElteRexDetailsActivity details = (ElteRexDetailsActivity) AppRun.next(5_000);
        AppRun.waitText(details, "Back yard");
        assertTrue(details.getBinding().optionNo.isChecked());
        details.getBinding().optionOther.setChecked(true);
        // The hazard has no notes yet: the screen shows the notes field, with its label, for the first one.
        AppRun.waitText(details, details.getString(au.com.dortelio.R.string.progress_notes));
        assertTrue(details.getBinding().searchInput.isShown());
        details.getBinding().searchInput.setText("Paling nailed back");
        details.getBinding().actionText.performClick();
        AppRun.waitStored("hazards", "Paling nailed back");
        assertTrue(AppRun.stored("hazards"), AppRun.stored("hazards").contains("\"status\":\"resolved\""));
    }
}
