package au.com.dortelio.ui.privitix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.com.dortelio.ui.upload.UploadActivity;
import testing.AppRun;

/**
 * The upload's learning outcome tagging (LearningOutcomeActivity, type 1): the centre's
 * outcomes (tasks/gettags) listed under the groups its config turns on, one picked and handed back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LearningOutcomeTest {

    @Test
    public void uploadTagsALearningOutcome() {
        AppRun.staff();
        UploadActivity upload = AppRun.launch(UploadActivity.class);
        // The upload form's learning outcomes row (UploadClickListener 11).
        upload.getBinding().eleventhRow.performClick();
        Activity outcomes = AppRun.next(5_000);
        AppRun.waitText(outcomes, "1.2 Shares and takes turns");
        AppRun.rowWithText(outcomes, "1.2 Shares and takes turns").performClick();
        AppRun.send(outcomes);
        AppRun.result(outcomes, upload);
        assertEquals("1.2", upload.getMontessoriIds());
        assertEquals("1", upload.getBinding().eleventhClickText.getText().toString());
    }
}
