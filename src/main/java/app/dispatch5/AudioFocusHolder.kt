package app.dispatch5

/** The audio focus manager a focus change is handed to. */
class AudioFocusHolder(@JvmField val manager: Manager) {
    /**
     * Keeps the focus state (1 lost, 2 gained, 3 lost for a while, 4 ducked) and tells the player
     * of the changes.
     */
    class Manager(private val abandonFocus: () -> Unit) {
        @JvmField var state: Int = 0
        @JvmField var listener: Listener? = null

        fun setState(newState: Int) {
            state = newState
        }

        fun abandon() {
            abandonFocus()
        }
    }

    /** The player the focus changes are applied to. */
    class Listener(@JvmField val player: Player)

    /** Applies focus changes to playback. */
    interface Player {
        fun currentState(): Boolean
        fun applyFocus(playWhenReady: Boolean, playerCommand: Int, reason: Int)
    }
}
