/*
 * Checks that YouTubePlayerBridge turns player calls into javascript: URLs loaded into its WebView
 * through the main looper. It also checks that a ready player is handed to the preview fragment
 * and cued with the video from the fragment's URL.
 */
package app.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.PreviewFragment;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerBridgeTest {
    private final WebView web = new WebView(RuntimeEnvironment.getApplication());
    private final YouTubePlayerBridge bridge = new YouTubePlayerBridge(web);

    private String lastCall() {
        // Runs the posted loads first; without idling, the WebView has loaded nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void playerCallsBecomeQuotedIframeCallsOnTheMainThread() {
        bridge.cueVideo("it's\\x", 12.5f);
        assertNull(shadowOf(web).getLastLoadedUrl()); // posted, not yet run
        // Inside the single-quoted argument the apostrophe becomes \' and the backslash becomes
        // \\, and 12.5f prints as 12.5.
        assertEquals("javascript:cueVideo('it\\'s\\\\x',12.5)", lastCall());
        bridge.pause();
        assertEquals("javascript:pauseVideo()", lastCall());
        bridge.setVolume(40);
        assertEquals("javascript:setVolume(40)", lastCall());
    }

    @Test
    public void readyPlayerCuesThePreviewFragmentsVideo() {
        PreviewFragment fragment = new PreviewFragment();
        fragment.setUrl("https://www.youtube.com/watch?v=dQw4w9WgXcQ&feature=youtu.be");
        new PlayerStateListener(2, fragment).c(bridge);
        assertSame(bridge, fragment.getYoutubePlayer());
        // The expected id is the v query parameter alone, with the feature parameter dropped, cued
        // at time 0.0.
        assertEquals("javascript:cueVideo('dQw4w9WgXcQ',0.0)", lastCall());
    }
}
