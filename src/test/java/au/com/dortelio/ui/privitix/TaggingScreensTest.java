/*
 * Checks that each tagging screen opened from an upload lists the people or tags that belong to
 * the signed-in user's centre or family. Every test first signs in through AppRun, then launches
 * the screen with the extras its caller would send. It then waits up to 20 seconds for one
 * expected name to appear in the screen's shown text before asserting on the rest. Signing in must
 * come before the launch, because each screen loads its list for whoever is signed in.
 */
package au.com.dortelio.ui.privitix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.draroto.ParentTagChildrenActivity;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.ui.torrinia.TorriNiaActivity;
import testing.AppRun;

/**
 * The upload's tagging screens of the timeline area, opened with the extras of their
 * caller (app/upload/UploadClickListener): tag children (staff, parent), tag staff, hashtags.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggingScreensTest {

    /**
     * Runs before every test, so each sign-in below happens after AppRun.backend() has been
     * called.
     */
    @Before
    public void backend() {
        AppRun.backend();
    }

    @Test
    public void staffTagChildrenListsTheCentresChildren() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // These two extras, true and false, are the ones the upload's caller sends for its
        // children picker.
        Activity screen = AppRun.launch(PriviTixActivity.class, intent(PriviTixActivity.class)
                .putExtra("intent_media_from_upload", true).putExtra("intent_media_extend", false));
        // The list loads asynchronously, so the test waits for one child before asserting on the
        // others. The message is the whole shown text, so a failure prints what was on screen.
        AppRun.waitFor("children", () -> AppRun.shown(screen).contains("Ava"), 20_000);
        assertTrue(AppRun.shown(screen), AppRun.shown(screen).contains("Mia") && AppRun.shown(screen).contains("Leo"));
    }

    @Test
    public void parentTagChildrenListsOnlyTheirOwnChildren() {
        AppRun.signIn("carla@parents.example", "parentpass");
        // The parent's children are stored when the main screen loads the home menu (the upload's way in).
        AppRun.next(5_000);
        // The launch is held back until the default preferences hold a non-empty "pref_child_ids".
        // Opening the screen earlier would find no stored children.
        AppRun.waitFor("the parent's children", () -> !android.preference.PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("pref_child_ids", "").isEmpty(), 20_000);
        Activity screen = AppRun.launch(ParentTagChildrenActivity.class, intent(ParentTagChildrenActivity.class));
        AppRun.waitFor("children", () -> AppRun.shown(screen).contains("Leo"), 20_000);
        assertTrue(AppRun.shown(screen).contains("Mia"));
        // Ava appears on the staff list above but must be missing here, which separates the
        // parent's children from the centre's.
        assertFalse(AppRun.shown(screen), AppRun.shown(screen).contains("Ava"));
    }

    @Test
    public void tagStaffListsTheCentresStaff() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // An empty "intent_tag_people" list means nobody is pre-tagged when the screen opens.
        Activity screen = AppRun.launch(TorriNiaActivity.class, intent(TorriNiaActivity.class)
                .putExtra("intent_tag_people", new ArrayList<>()));
        AppRun.waitFor("staff", () -> AppRun.shown(screen).contains("Ben"), 20_000);
    }

    @Test
    public void hashtagsListTheCentresCustomTags() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // The hashtags follow the centre's config, which the sign-in saves after the user.
        AppRun.waitFor("the centre's config", app.dortelio.helper.FeatureFlags::isHashTagEnabled, 20_000);
        // Upload type 6 opens the hashtags mode of the same activity that LearningOutcomeTest
        // opens with type 1 for outcomes.
        Activity screen = AppRun.launch(LearningOutcomeActivity.class, intent(LearningOutcomeActivity.class)
                .putExtra("intent_upload_type", 6).putExtra("intent_tag_people", new ArrayList<>()));
        // The hashtags screen shows each tag as "#tag".
        AppRun.waitFor("custom tags", () -> AppRun.shown(screen).contains("#outdoorplay"), 20_000);
        assertTrue(AppRun.shown(screen).contains("#art"));
    }

    /**
     * Builds an explicit intent against the Robolectric application for the given screen.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}
