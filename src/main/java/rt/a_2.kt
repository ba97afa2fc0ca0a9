package rt

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/** A YouTube player listener that is told when the player is ready ([c]). */
abstract class a_2 : AbstractYouTubePlayerListener() {

    /** The player is ready to load videos. */
    open fun c(youTubePlayer: YouTubePlayer) {}

    override fun onReady(youTubePlayer: YouTubePlayer) = c(youTubePlayer)
}
