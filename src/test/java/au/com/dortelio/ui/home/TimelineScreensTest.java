/*
 * Exercises the home tab's timeline and the media preview under Robolectric, with the backend
 * reset before each test. Posts are written straight to the backend through post(), and then a
 * user signs in. pick taps the filter bar and then the popup row that row() finds by a recursive
 * text search. assertShows waits until exactly one real post and the expected text show, then
 * checks the filter label. The staff test walks the staff filters, the parent test the child
 * filters and the collage entry, and the preview test checks which viewer each media page makes
 * visible.
 */
package au.com.dortelio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.viewpager.widget.ViewPager;

import app.binding2.MediaPlayerLayout;
import app.home.HomeFragment;
import app.media.PreviewFragment;
import au.com.dortelio.R;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import testing.AppRun;

/**
 * The home timeline of the timeline area: MainActivity's home tab lists the centre's
 * posts; the filter popup (TimelineObserver) narrows them through the filter sent to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TimelineScreensTest {

    /**
     * Ids of the centre, users and children, pasted into the JSON bodies the tests send to the
     * backend.
     */
    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String ALICE = "5f1a00000000000000000201";
    private static final String BEN = "5f1a00000000000000000202";
    private static final String CARLA = "5f1a00000000000000000301";
    private static final String MIA = "5f1a00000000000000000401";
    private static final String AVA = "5f1a00000000000000000403";

    @Before
    public void backend() {
        AppRun.backend();
    }

    @Test
    public void staffFiltersTheTimeline() {
        // The extra argument adds fields to a post's JSON; each flagged post is set up to be the
        // single match of one filter checked below.
        post(ALICE, "Morning circle", "");
        post(ALICE, "Centre closed Friday", ",\"Announcement\":true");
        post(BEN, "Awaiting approval", ",\"Review\":true");
        post(ALICE, "Unfinished draft", ",\"Draft\":true");
        post(CARLA, "Weekend at the beach", ",\"Parent\":true");
        String liked = post(BEN, "Clay animals", "");
        // Carla's like on Clay animals is what the popular filter is expected to select.
        AppRun.call("media/activity/like", "{\"PostId\":\"" + liked + "\",\"UserId\":\"" + CARLA + "\"}");
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // The filters offered follow the centre's config, which the sign-in saves after the user.
        AppRun.waitFor("the centre's config", app.dortelio.helper.FeatureFlags::isDraftPostEnabled, 20_000);
        Activity main = AppRun.launch(MainActivity.class);

        // The default timeline shows Clay animals but not the draft, so drafts stay hidden until
        // the draft filter is picked.
        AppRun.waitText(main, "Clay animals");
        assertFalse(AppRun.shown(main).contains("Unfinished draft"));
        assertShows(main, R.string.filter_announcement, "Centre closed Friday");
        assertShows(main, R.string.filter_approval_needed, "Awaiting approval");
        assertShows(main, R.string.filter_draft, "Unfinished draft");
        assertShows(main, R.string.filter_parent_post, "Weekend at the beach");
        assertShows(main, R.string.filter_popular, "Clay animals");
        // My post is picked directly rather than through assertShows because it matches more than
        // one post: Alice's Morning circle and Centre closed Friday, but not Ben's Clay animals.
        pick(main, R.string.filter_my_post);
        AppRun.waitText(main, "Morning circle");
        assertTrue(AppRun.shown(main), AppRun.shown(main).contains("Centre closed Friday"));
        assertFalse(AppRun.shown(main), AppRun.shown(main).contains("Clay animals"));
        // A parent's filters are not offered to staff.
        assertEquals(null, row(home(main).getRoomPopup().getContentView(), str(R.string.filter_my_child)));
    }

    @Test
    public void parentFiltersTheirChildrenAndOpensTheCollage() {
        // Each post tags one child through ChildrenIds; the my-child filter is expected to keep
        // only Mia's post.
        post(ALICE, "Mia on the swings", ",\"ChildrenIds\":[\"" + MIA + "\"]");
        post(ALICE, "Ava reading", ",\"ChildrenIds\":[\"" + AVA + "\"]");
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity main = AppRun.next(10_000);
        AppRun.waitText(main, "Ava reading");

        assertShows(main, R.string.filter_my_child, "Mia on the swings");
        // Picking the collage entry starts ChildCollageActivity rather than filtering, so the next
        // started screen is checked.
        pick(main, R.string.filter_child_collage);
        Activity collage = AppRun.next(5_000);
        assertEquals(ChildCollageActivity.class, collage.getClass());
    }

    @Test
    public void previewPagesShowEachMediaTypeInItsViewer() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // As a post's media opens it (PostUrlSpan): the post's media urls, comma-separated, and the tapped one.
        String media = "https://storage.googleapis.com/media-bucket/a.jpg,https://storage.googleapis.com/media-bucket/b.mp4,"
                + "https://storage.googleapis.com/media-bucket/c.mp3,https://storage.googleapis.com/media-bucket/d.pdf,"
                + "https://www.youtube.com/watch?v=abc123";
        // The extras carry the five urls and the tapped index, 2, which the pager must open on as
        // its current item.
        PreviewActivity preview = AppRun.launch(PreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreviewActivity.class).putExtra("intent_preview_media", media).putExtra("intent_preview_media_post", 2)
                .putExtra("intent_preview_skip_disk_cache", false));
        AppRun.idle(500);
        assertEquals(2, preview.getBinding().pager.getCurrentItem());
        // Pages follow the url order: 0 image, 1 video, 2 audio, 3 pdf, 4 YouTube. Video and audio
        // both show the player view, while YouTube shows the frame container with the player
        // hidden.
        assertEquals(View.VISIBLE, page(preview, 0).touchImage.getVisibility());
        assertEquals(View.VISIBLE, page(preview, 1).playerView.getVisibility());
        assertEquals(View.VISIBLE, page(preview, 2).playerView.getVisibility());
        assertEquals(View.VISIBLE, page(preview, 3).pdfView.getVisibility());
        assertEquals(View.VISIBLE, page(preview, 4).frameContainer.getVisibility());
        assertEquals(View.GONE, page(preview, 4).playerView.getVisibility());
        assertEquals(View.GONE, page(preview, 0).pdfView.getVisibility());
    }

    /**
     * Looks up a pager page by the tag FragmentPagerAdapter gives its fragments,
     * android:switcher:<pager id>:<index>. The page must already have been created, which the idle
     * after launch allows for.
     */
    private static MediaPlayerLayout page(PreviewActivity preview, int index) {
        ViewPager pager = preview.getBinding().pager;
        PreviewFragment page = (PreviewFragment) preview.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        return page.getBinding();
    }

    /** Picks the filter and checks that the timeline holds only the expected post. */
    private static void assertShows(Activity main, int filter, String only) {
        pick(main, filter);
        // Polls for up to 20 seconds, fetching the home fragment afresh on each check.
        AppRun.waitFor(str(filter) + " showing " + only, () -> {
            HomeFragment home = home(main);
            // Parents' timelines start with a placeholder card by day (HomePostAdapter.submitPosts): posts have ids.
            return home.getTimelines().stream().filter(p -> !p.getId().isEmpty()).count() == 1
                    && AppRun.shown(main).contains(only);
        }, 20_000);
        // Once the list matches, the filter bar's label must equal the picked filter's string.
        assertEquals(str(filter), home(main).getBinding().getFragmentHomeTvFilter().getText().toString());
    }

    /** As the user: taps the filter bar and the popup's row of the filter. */
    private static void pick(Activity main, int filter) {
        HomeFragment home = home(main);
        // The popup may not exist yet after sign-in, so the test waits for it before tapping the
        // bar that shows it.
        AppRun.waitFor("the filter popup", () -> home.getRoomPopup() != null, 20_000);
        home.getBinding().getFragmentHomeLlFilter().performClick();
        AppRun.idle(300);
        View row = row(home.getRoomPopup().getContentView(), str(filter));
        // A missing row fails with the filter's text as the message rather than with a
        // NullPointerException on the click.
        assertTrue(str(filter), row != null);
        row.performClick();
        AppRun.idle(300);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. From that view
     * it climbs parents to the first clickable one, because the click may be handled by a
     * container around the label. If no ancestor is clickable, the top-most View ancestor is
     * returned. Returns null when nothing matches; the staff test relies on that to prove a parent
     * filter is absent.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static HomeFragment home(Activity main) {
        // Returns whatever fragment sits in activity_container, cast to HomeFragment, so it only
        // works while the home tab is shown.
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Posts a timeline post by the user to the stand-in (extra: more JSON fields); returns its id. */
    private static String post(String user, String text, String extra) {
        // text and extra are inserted unescaped, so they must keep the JSON valid; for example,
        // extra ,"Draft":true adds a Draft field to the object.
        String body = "{\"CentreId\":\"" + CENTRE + "\",\"UserId\":\"" + user + "\",\"Username\":\"Poster\","
                + "\"MediaType\":\"text\",\"Post\":\"" + text + "\"" + extra + "}";
        String reply = AppRun.call("media/post", body);
        // The id starts after the 7-character marker $oid":" at its first occurrence and runs to
        // the next quote; for a reply holding {"$oid":"abc"}, at points to a and the result is
        // abc.
        int at = reply.indexOf("$oid\":\"") + 7;
        return reply.substring(at, reply.indexOf('"', at));
    }
}
