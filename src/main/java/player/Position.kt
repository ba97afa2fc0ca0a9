package player

/** A playback position: its period and time in that period. */
class Position(@JvmField val periodIndex: Int, @JvmField val positionMs: Long)
