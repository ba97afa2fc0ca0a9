package y0;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Starting a video on a YouTube player. */
public final class e_2 {

    private e_2() {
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
