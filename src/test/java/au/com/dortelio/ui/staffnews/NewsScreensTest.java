package au.com.dortelio.ui.staffnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.com.dortelio.ui.newsletter.NewsletterActivity;
import au.com.dortelio.ui.parentnews.ParentNewsActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity;
import testing.AppRun;

/**
 * The news screens of the timeline area: staff news and parent news (the backend's
 * RSS feed), schooling online (the video feed) and newsletters, each opened as its caller does
 * (a plain intent) after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    private static final String NEWS_1 = "New national quality framework guidance";
    private static final String NEWS_2 = "Sector workforce survey opens";

    @Before
    public void backend() {
        AppRun.backend();
    }

    @Test
    public void staffNewsListsTheFeedAndOpensAnItemThroughThePortal() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        Activity news = AppRun.launch(StaffNewsActivity.class);
        AppRun.waitFor("staff news items", () -> AppRun.shown(news).contains(NEWS_2), 20_000);
        assertTrue(AppRun.shown(news).contains(NEWS_1));
        // A tap opens the item's link through the portal redirect with the centre id.
        View row = AppRun.rowWithText(news, NEWS_1);
        while (shadowOf(news).getNextStartedActivity() != null) {
            // The screens started before this tap (after sign-in) are not what is checked.
        }
        row.performClick();
        AppRun.idle(300);
        String opened = shadowOf(news).getNextStartedActivity().getDataString();
        assertTrue(opened, opened.contains("type=educatornews") && opened.contains("cId=5f1a00000000000000000001"));
    }

    @Test
    public void parentNewsListsTheFeed() {
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity news = AppRun.launch(ParentNewsActivity.class);
        AppRun.waitFor("parent news items", () -> AppRun.shown(news).contains(NEWS_1), 20_000);
        assertTrue(AppRun.shown(news).contains(NEWS_2));
    }

    @Test
    public void schoolingOnlineListsTheVideosAndPlaysOneInThePreview() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        Activity videos = AppRun.launch(SchoolingOnlineActivity.class);
        AppRun.waitFor("videos", () -> AppRun.shown(videos).contains("Sounds of the bush"), 20_000);
        assertTrue(AppRun.shown(videos).contains("Counting with friends"));
        AppRun.rowWithText(videos, "Counting with friends").performClick();
        Intent preview = shadowOf(videos).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=vid0000001", preview.getStringExtra("intent_preview_media"));
    }

    @Test
    public void newslettersLoadWithoutError() {
        AppRun.signIn("carla@parents.example", "parentpass");
        NewsletterActivity letters = AppRun.launch(NewsletterActivity.class);
        AppRun.idle(2_000);
        // The seed holds no newsletters: the screen stays open with its title and shows no error.
        assertFalse(letters.isFinishing());
        assertTrue(AppRun.shown(letters), AppRun.shown(letters).contains("Newsletters"));
    }
}
