package y0;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import dagger.hilt.internal.Preconditions;

/** State checks and future helpers. */
public final class e_2 {

    private e_2() {
    }

    /** Throws IllegalStateException with {@code message} unless {@code expression} holds. */
    public static void g(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** Loads (and plays) the video when {@code canLoad}, else only cues it. */
    public static void s(YouTubePlayer player, boolean canLoad, String videoId, float startSeconds) {
        YouTubePlayerUtils.loadOrCueVideo(player, canLoad, videoId, startSeconds);
    }
}
