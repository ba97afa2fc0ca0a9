package y0;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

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
        if (canLoad) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
