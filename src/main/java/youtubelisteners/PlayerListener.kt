package youtubelisteners

/** A YouTube player's listener. */
typealias PlayerListener = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
