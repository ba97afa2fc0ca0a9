package app.trackselection

/** The viewport a video track is picked for (MAX_VALUE: none). */
class TrackSelectionParams(
    @JvmField val viewportWidth: Int = Int.MAX_VALUE,
    @JvmField val viewportHeight: Int = Int.MAX_VALUE,
    @JvmField val viewportOrientationMayChange: Boolean = true
)
