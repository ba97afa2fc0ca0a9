package qt

/** The YouTube player that a ready listener is given. */
typealias a_2 = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
