package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/** Passes the web player's calls on to the player [owner]'s listeners. */
class PlayerBridge(@JvmField val owner: Owner) {
    /** The player and its listeners. */
    class Owner(@JvmField val instance: YouTubePlayer) {
        @JvmField
        val listeners: MutableCollection<YouTubePlayerListener> = LinkedHashSet()
    }
}
