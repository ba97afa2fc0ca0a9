package rt

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * A YouTube player listener that is told when the player is ready ([c]) and when its state
 * changes ([d]: the state's position in PlayerConstants.PlayerState, counted from 1).
 */
abstract class YouTubePlayerCallbacks : AbstractYouTubePlayerListener() {

    /** The player is ready to load videos. */
    open fun c(youTubePlayer: YouTubePlayer) {}

    /** The player's state changed. */
    open fun d(youTubePlayer: YouTubePlayer, state: Int) {}

    override fun onReady(youTubePlayer: YouTubePlayer) = c(youTubePlayer)

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) =
        d(youTubePlayer, state.ordinal + 1)
}
