package y0;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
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

    /** {@code future}'s result, where cancelling the returned future leaves {@code future} running. */
    @SuppressWarnings("unchecked")
    public static ListenableFuture<Object> n(ListenableFuture<?> future) {
        return Futures.nonCancellationPropagating((ListenableFuture<Object>) future);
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
