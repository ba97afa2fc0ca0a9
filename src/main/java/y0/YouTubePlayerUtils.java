package y0;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Starting a video on a YouTube player. */
public final class YouTubePlayerUtils {

    private YouTubePlayerUtils() {
    }

    /** Loads (and plays) the video when {@code canLoad}, else only cues it. */
    public static void loadOrCueVideo(YouTubePlayer player, boolean canLoad, String videoId, float startSeconds) {
        if (canLoad) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
