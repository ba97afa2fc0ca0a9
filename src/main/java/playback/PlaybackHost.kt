package playback

/** Hosts a player's controls; [controller] refreshes them. */
class PlaybackHost(@JvmField val controller: Controller) {
    /** The player's control view. */
    fun interface Controller {
        fun refresh()
    }
}
