/*
 * One listener class whose behaviour depends on type across the c and d callbacks. Type 1 marks a
 * SixteenByNineFrameLayout ready and unregisters, and type 2 hands the player to a PreviewFragment
 * and cues its video. Type 0 pauses the view's player on a state change. A type with no case in a
 * callback falls back to the base behaviour. target is cast to the class its type expects.
 */
package app.youtube

import app.media.PreviewFragment
import app.dortelio.helper.AppUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.C0
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.E0
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.F0
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.G
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.SixteenByNineFrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.`setYouTubePlayerReady$core_release`

// type selects the behaviour (the target views are the library's internal legacy player view): 0 pauses a player view that may not play, 1 marks a player view ready, 2 cues the fragment's video
class PlayerStateListener(
    val type: Int,
    val target: Any
) : rt.YouTubePlayerCallbacks() {

    override fun c(youTubePlayer: YouTubePlayer) {
        when(this.type) {
            1 -> {
                val view = this.target as SixteenByNineFrameLayout
                // Ready is set before the collection in E0 is cleared and the listener removed, so
                // this case runs once per registration.
                view.`setYouTubePlayerReady$core_release`(true)
                val pending = view.E0
                val iterator = pending.iterator()
                if (iterator.hasNext()) throw i0.CastFailures.ofNext(iterator)
                pending.clear()
                (youTubePlayer as YouTubePlayerBridge).listeners.remove(this)
            }
            2 -> {
                val fragment = this.target as PreviewFragment
                try {
                    // The player is stored before the id is parsed, so the fragment keeps it even
                    // when url holds no video id. Any exception here, including from the cast to
                    // YouTubePlayerBridge, is swallowed.
                    fragment.youtubePlayer = youTubePlayer
                    val videoId = AppUtils.extractYoutubeId(fragment.url)
                    if (videoId != null) {
                        (fragment.youtubePlayer as YouTubePlayerBridge).cueVideo(videoId, 0f)
                    }
                } catch (_: Exception) {
                }
            }
            else -> {
                super.c(youTubePlayer)
            }
        }
    }

    override fun d(youTubePlayer: YouTubePlayer, state: Int) {
        when(this.type) {
            0 -> {
                // Only state 4 leads to a pause, and only when both the view's F0 and G.C0 flags
                // are false.
                if (state == 4) {
                    val view = this.target as SixteenByNineFrameLayout
                    if (!view.F0 && !view.G.C0) {
                        val player = youTubePlayer as YouTubePlayerBridge
                        // Calls runJavascript directly with no arguments, the same call that
                        // pause() makes.
                        player.runJavascript(player.player, "pauseVideo", *arrayOf<Any>())
                    }
                }
            }
            else -> {
                super.d(youTubePlayer, state)
            }
        }
    }
}
