/*
 * When c runs with a player, it loads or cues videoId from the start. It then removes itself from
 * the bridge's listener set, so it acts only once per registration.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.L
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.`getCanPlay$core_release`

// Loads or cues the video once the player is ready, then stops listening
class CueVideoListener(
    val videoId: String?,
    val playerView: YouTubePlayerView,
    val autoPlay: Boolean
) : rt.YouTubePlayerCallbacks() {
    override fun c(youTubePlayer: YouTubePlayer) {
        val id = this.videoId
        if (id != null) {
            // Playback starts only when both autoPlay and the view's play check are true;
            // otherwise the video is only cued. A null videoId skips this step but the listener
            // still unregisters.
            y0.YouTubePlayerUtils.loadOrCueVideo(
                youTubePlayer,
                this.playerView.L.`getCanPlay$core_release`() && this.autoPlay,
                id,
                0f
            )
        }
        (youTubePlayer as YouTubePlayerBridge).listeners.remove(this)
    }
}
